/*
 * Opens a personal collection's detail screen when its card is tapped. The click is ignored while
 * this card's holder is the adapter's selected one, so a tap on a card whose actions are showing
 * does not navigate, and it is also ignored until the item has a bitmap. Otherwise the item is
 * turned into a CollectionEventEntity and passed, with its selected flag, as navigation arguments.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import app.model2.WallpaperItem;
import androidx.navigation.Navigation;

import com.ralvovel.walltime.R;

import app.directions.OpenCollectionDirections;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final CardAdapter owner;
    public final GenericHolder holder;
    public final WallpaperItem collection;
    public final FragmentActivity activity;

    public CollectionItemClickListener(CardAdapter cardAdapter, GenericHolder genericHolder, WallpaperItem wallpaperItem, FragmentActivity fragmentActivity) {
        this.owner = cardAdapter;
        this.holder = genericHolder;
        this.collection = wallpaperItem;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        CardAdapter cardAdapter = this.owner;
        Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
        GenericHolder genericHolder = this.holder;
        Intrinsics.checkNotNullParameter(genericHolder, "$holder");
        WallpaperItem wallpaperItem = this.collection;
        Intrinsics.checkNotNullParameter(wallpaperItem, "$collection");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        GenericHolder genericHolder2 = cardAdapter.selectedHolder;
        // This is a reference comparison: only the very same holder object blocks the tap, not
        // another holder showing the same item.
        if (genericHolder2 != null && genericHolder2 == genericHolder) {
            return;
        }
        if (wallpaperItem.bitmap == null) {
            return;
        }
        String str2 = wallpaperItem.title;
        // title and sortKey must be set by this point; checkNotNull throws if either is null,
        // before any navigation happens.
        Intrinsics.checkNotNull(str2);
        String str3 = wallpaperItem.sortKey;
        Intrinsics.checkNotNull(str3);
        CollectionEventEntity collectionEventEntity = new CollectionEventEntity(str2, str3, null, null, wallpaperItem.position, wallpaperItem.sequence, wallpaperItem.type, wallpaperItem.pinned, false, 256, null);
        Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(new OpenCollectionDirections(collectionEventEntity, wallpaperItem.selected));
    }
}
