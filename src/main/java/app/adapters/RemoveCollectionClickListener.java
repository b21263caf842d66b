/*
 * Starts removal of a personal collection from its card. A pinned collection is refused with an
 * alert; otherwise a RemoveCollectionDialogFragment is shown for the collection's sortKey, with
 * the adapter passed along with the UPDATE_PERSONAL action.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;

import enums.DialogAction;
import app.model2.WallpaperItem;
import app.ui.AlertMessages;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveCollectionClickListener implements View.OnClickListener {
    public final WallpaperItem collection;
    public final CardAdapter owner;
    public final FragmentActivity activity;

    public RemoveCollectionClickListener(WallpaperItem wallpaperItem, CardAdapter cardAdapter, FragmentActivity fragmentActivity) {
        this.collection = wallpaperItem;
        this.owner = cardAdapter;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        WallpaperItem wallpaperItem = this.collection;
        Intrinsics.checkNotNullParameter(wallpaperItem, "$collection");
        CardAdapter cardAdapter = this.owner;
        Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        // Only pinned blocks removal here; a selected but unpinned collection still reaches the
        // dialog.
        if (wallpaperItem.pinned) {
            AlertMessages.showDeletePackAlert(fragmentActivity);
            return;
        }
        String str = wallpaperItem.sortKey;
        // sortKey must be non-null here; checkNotNull throws before any dialog is shown.
        Intrinsics.checkNotNull(str);
        new RemoveCollectionDialogFragment(str, DialogAction.UPDATE_PERSONAL, cardAdapter).show(fragmentActivity.getSupportFragmentManager(), "removeCollectionDialog");
    }
}
