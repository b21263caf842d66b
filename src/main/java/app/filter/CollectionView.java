package app.filter;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEntity;

/**
 * A store category tile and the time filter it opens: count is the hours between changes
 * (1 stands for the "new" library), imageRes the tile background, pluralRes its title.
 */
public final class CollectionView extends CollectionEntity {
    public final int imageRes;
    public final int count;
    public final int pluralRes;

    /**
     * Every tile shares the same title plural; only imageRes and count differ from one tile to
     * another.
     */
    public CollectionView(int imageRes, int count) {
        this.imageRes = imageRes;
        this.count = count;
        this.pluralRes = R.plurals.store_category_title;
    }

    @Override
    public int getType() {
        return TYPE_COLLECTION_PACK;
    }
}
