/*
 * Starts applying the wallpaper at a card's position. Without the permission checked by
 * PermissionChecks an alert is shown instead. Otherwise a StartWallpaperDialogFragment is built
 * for the adapter's item at that position, with the current window width, and shown directly once
 * the AttentionDialog preference is true; until then it is wrapped in an AttentionDialogFragment
 * that is shown in its place.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.dialogs.AttentionDialogFragment;
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import app.ui.AlertMessages;
import app.ui.PreferenceStore;
import androidx.window.layout.WindowMetricsCalculator;
import kotlin.jvm.internal.Intrinsics;
import utils.PermissionChecks;

public final class WallpaperPickClickListener implements View.OnClickListener {
    public final GenericHolder holder;
    public final FragmentActivity activity;
    public final CardAdapter owner;
    public final int position;

    public WallpaperPickClickListener(GenericHolder genericHolder, FragmentActivity fragmentActivity, CardAdapter cardAdapter, int i) {
        this.holder = genericHolder;
        this.activity = fragmentActivity;
        this.owner = cardAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        GenericHolder genericHolder = this.holder;
        Intrinsics.checkNotNullParameter(genericHolder, "$holder");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        CardAdapter cardAdapter = this.owner;
        Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
        Context context = genericHolder.binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        if (!PermissionChecks.hasPermission(context)) {
            AlertMessages.showLimitCollectionsWithoutSubscriptionAlert(fragmentActivity);
            return;
        }
        // The bounds come from the activity's current window, so the width passed on can be
        // narrower than the display, for example in multi-window mode.
        WindowMetricsCalculator windowMetricsCalculator = WindowMetricsCalculator.getOrCreate();
        Intrinsics.checkNotNullParameter(windowMetricsCalculator, "it");
        Rect rect = windowMetricsCalculator.computeCurrentWindowMetrics(fragmentActivity).getBounds();
        // position is captured when the listener is built, but the item is looked up at click
        // time, so the list must still hold an entry at that index.
        StartWallpaperDialogFragment startWallpaperDialogFragment = new StartWallpaperDialogFragment(cardAdapter.items.get(this.position), rect.width(), cardAdapter.updateListener);
        if (PreferenceStore.getPreferences().getBoolean("AttentionDialog", false)) {
            startWallpaperDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "startWallpaperDialog");
        } else {
            new AttentionDialogFragment(startWallpaperDialogFragment).show(fragmentActivity.getSupportFragmentManager(), "attentionDialog");
        }
    }
}
