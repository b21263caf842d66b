/*
 * Clears the running wallpaper setup: it cancels all work tagged Wallpaper, resets the stored
 * Path, Timing, Width and Type preferences, then tells the adapter's update listener to refresh
 * with UPDATE_PERSONAL.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.view.View;

import androidx.work.WorkManager;

import enums.DialogAction;
import app.ui.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class ResetWallpaperClickListener implements View.OnClickListener {
    public final GenericHolder holder;
    public final CardAdapter owner;

    public ResetWallpaperClickListener(GenericHolder genericHolder, CardAdapter cardAdapter) {
        this.holder = genericHolder;
        this.owner = cardAdapter;
    }

    @Override
    public final void onClick(View view) {
        GenericHolder genericHolder = this.holder;
        Intrinsics.checkNotNullParameter(genericHolder, "$holder");
        CardAdapter cardAdapter = this.owner;
        Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
        // WorkManager is reached through the holder's context; cancelling by tag affects every
        // work request carrying that tag.
        WorkManager.getInstance(genericHolder.binding.root.getContext()).cancelAllWorkByTag("Wallpaper");
        SharedPreferences.Editor edit = PreferenceStore.getPreferences().edit();
        edit.putString("Path", null);
        // -1 and null serve as the reset values for the stored settings.
        edit.putInt("Timing", -1);
        edit.putInt("Width", -1);
        edit.putString("Type", null);
        edit.apply();
        cardAdapter.updateListener.onDialogAction(DialogAction.UPDATE_PERSONAL);
    }
}
