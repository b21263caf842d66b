/*
 * Dispatches a click to one of three actions, picked by the integer kind and carried out on the
 * target object. Kind 0 navigates the activity's nav host to the create_collection destination.
 * Kind 1 dismisses a changelog dialog. Any other kind switches a start-wallpaper dialog into its
 * system-wallpaper progress state and then loads or applies the wallpaper, depending on the model
 * type. The target is cast to the type its branch expects, so each kind must be paired with a
 * matching target, or the click throws ClassCastException.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ChangelogDialogFragment;
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import androidx.navigation.Navigation;

import app.databinding.StartWallpaperBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 have fixed meanings, and every other value falls
     * through to the wallpaper branch.
     */
    public final int kind;

    /**
     * Cast in onClick to FragmentActivity, ChangelogDialogFragment or
     * StartWallpaperDialogFragment, according to kind.
     */
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FragmentActivity activity = (FragmentActivity) target;
                // Fails fast with an exception if the target is null, before any navigation is
                // attempted.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.create_collection, null, null);
                return;
            case 1:
                ChangelogDialogFragment changelogDialogFragment = (ChangelogDialogFragment) target;
                int dialogMode = ChangelogDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(changelogDialogFragment, "this$0");
                changelogDialogFragment.dismiss();
                return;
            default:
                StartWallpaperDialogFragment startWallpaperDialogFragment = (StartWallpaperDialogFragment) target;
                int defaultState = StartWallpaperDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(startWallpaperDialogFragment, "this$0");
                StartWallpaperBinding contentBinding = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(contentBinding);
                // 8 is View.GONE and 0 is View.VISIBLE: the system button is hidden and its
                // progress shown, and the lock and all buttons are disabled while the system
                // choice is processed.
                contentBinding.systemButton.setVisibility(8);
                StartWallpaperBinding progressBinding = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                progressBinding.systemProgress.setVisibility(0);
                StartWallpaperBinding applyBinding = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(applyBinding);
                applyBinding.lockButton.setEnabled(false);
                StartWallpaperBinding cancelBinding = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(cancelBinding);
                cancelBinding.allButton.setEnabled(false);
                // Recorded before the load or apply step starts.
                startWallpaperDialogFragment.selectedType = "system";
                int type = startWallpaperDialogFragment.model.getType();
                // Type 1 or 2 loads the wallpaper and type 12 applies it; any other type returns
                // with the progress still showing and the other two buttons still disabled.
                if (type == 1 || type == 2) {
                    startWallpaperDialogFragment.loadWallpaper();
                    return;
                } else if (type == 12) {
                    startWallpaperDialogFragment.applyWallpaper();
                    return;
                } else {
                    return;
                }
        }
    }
}
