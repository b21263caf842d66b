package app.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.dialogs.AttentionDialogFragment;
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import app.ui.AlertMessages;
import app.ui.NetworkUtils;
import app.ui.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import windowmetrics.WindowMetricsCalculator;
import windowmetrics.WindowMetricsUtil;

/**
 * Opens the start-wallpaper dialog for the card at position, sized to the current window width.
 */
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
        Intrinsics.f(genericHolder, "$holder");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.f(fragmentActivity, "$activity");
        CardAdapter cardAdapter = this.owner;
        Intrinsics.f(cardAdapter, "this$0");
        Context context = genericHolder.binding.root.getContext();
        Intrinsics.e(context, "holder.binding.root.context");
        // Without a network connection only an alert is shown and no dialog opens.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AlertMessages.showLimitCollectionsWithoutSubscriptionAlert(fragmentActivity);
            return;
        }
        WindowMetricsUtil.INSTANCE.getClass();
        WindowMetricsCalculator windowMetricsCalculator = WindowMetricsCalculator.b;
        Intrinsics.f(windowMetricsCalculator, "it");
        // The window bounds width is passed to the dialog, for example 1080 on a 1080-pixel-wide
        // window.
        Rect rect = windowMetricsCalculator.a(fragmentActivity).a();
        StartWallpaperDialogFragment startWallpaperDialogFragment = new StartWallpaperDialogFragment(cardAdapter.items.get(this.position), rect.width(), cardAdapter.updateListener);
        // Until AttentionDialog is true the attention dialog is shown first and is given the
        // wallpaper dialog to show next.
        if (PreferenceStore.getPreferences().getBoolean("AttentionDialog", false)) {
            startWallpaperDialogFragment.q0(fragmentActivity.B(), "startWallpaperDialog");
        } else {
            new AttentionDialogFragment(startWallpaperDialogFragment).q0(fragmentActivity.B(), "attentionDialog");
        }
    }
}
