package app.items;

import com.ralvovel.walltime.entities.collections.CollectionEntity;

/**
 * List header. With a quantity and a format argument textRes is a plurals resource, otherwise a
 * plain string; textSize is in sp.
 */
public final class CollectionHeaderEntity extends CollectionEntity {
    /**
     * In sp; this is the size the one-argument constructor uses.
     */
    public static final float DEFAULT_TEXT_SIZE = 20f;

    public final int textRes;
    public final Integer quantity;
    public final Integer formatArg;
    public final float textSize;

    public CollectionHeaderEntity(int textRes) {
        // Plain-string header: quantity and formatArg are null, so textRes is read as a string
        // resource, not a plurals one.
        this(textRes, null, null, DEFAULT_TEXT_SIZE);
    }

    public CollectionHeaderEntity(int textRes, Integer quantity, Integer formatArg, float textSize) {
        this.textRes = textRes;
        this.quantity = quantity;
        this.formatArg = formatArg;
        this.textSize = textSize;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
