package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import app.model2.WallpaperItem;
import events.CollectionEvent;
import navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a collection from a wallpaper card by navigating with a CollectionEvent.
 */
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
        Intrinsics.f(cardAdapter, "this$0");
        GenericHolder genericHolder = this.holder;
        Intrinsics.f(genericHolder, "$holder");
        WallpaperItem wallpaperItem = this.collection;
        Intrinsics.f(wallpaperItem, "$collection");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.f(fragmentActivity, "$activity");
        GenericHolder genericHolder2 = cardAdapter.selectedHolder;
        // Tapping the card that is already selected does nothing.
        if (genericHolder2 != null && genericHolder2 == genericHolder) {
            return;
        }
        // Items without a loaded bitmap are ignored, so cards still loading cannot be opened.
        if (wallpaperItem.bitmap == null) {
            return;
        }
        // Title and sortKey must be non-null here or the check throws.
        String str2 = wallpaperItem.title;
        Intrinsics.c(str2);
        String str3 = wallpaperItem.sortKey;
        Intrinsics.c(str3);
        CollectionEventEntity collectionEventEntity = new CollectionEventEntity(str2, str3, null, null, wallpaperItem.count, wallpaperItem.sequence, wallpaperItem.type, wallpaperItem.pinned, false, 256, null);
        Navigation.a(fragmentActivity).m(new CollectionEvent(collectionEventEntity, wallpaperItem.selected));
    }
}
