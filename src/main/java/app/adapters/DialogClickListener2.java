/*
 * Dispatches a click to one of three actions picked by the type code given at construction, with
 * target cast to the type that action needs. Code 0 navigates an activity to the collection
 * creation screen, 1 dismisses the memory dialog, and any other code starts setting a wallpaper
 * for the lock screen from the start dialog.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import app.databinding.StartWallpaperBinding;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * The target's runtime class must match the type code, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(R.id.create_collection, null, null);
                return;
            case 1:
                ClearMemoryDialogFragment clearMemoryDialogFragment = (ClearMemoryDialogFragment) obj;
                int defaultAction = ClearMemoryDialogFragment.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(clearMemoryDialogFragment, "this$0");
                clearMemoryDialogFragment.dismiss();
                return;
            default:
                StartWallpaperDialogFragment startWallpaperDialogFragment = (StartWallpaperDialogFragment) obj;
                int defaultState = StartWallpaperDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(startWallpaperDialogFragment, "this$0");
                StartWallpaperBinding startWallpaperBinding = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(startWallpaperBinding);
                // Before any work starts, the lock button is replaced by its progress indicator
                // with GONE, and the other two buttons are disabled so they cannot be pressed
                // meanwhile.
                startWallpaperBinding.lockButton.setVisibility(8);
                StartWallpaperBinding startWallpaperBinding2 = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(startWallpaperBinding2);
                startWallpaperBinding2.lockProgress.setVisibility(0);
                StartWallpaperBinding startWallpaperBinding3 = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(startWallpaperBinding3);
                startWallpaperBinding3.systemButton.setEnabled(false);
                StartWallpaperBinding startWallpaperBinding4 = startWallpaperDialogFragment.binding;
                Intrinsics.checkNotNull(startWallpaperBinding4);
                startWallpaperBinding4.allButton.setEnabled(false);
                // The chosen target is recorded on the fragment before the load or apply call
                // below.
                startWallpaperDialogFragment.selectedType = "lock";
                int type = startWallpaperDialogFragment.model.getType();
                // Model types 1 and 2 go through loadWallpaper and 12 through applyWallpaper; any
                // other type returns with the buttons left disabled and the progress showing.
                if (type != 1 && type != 2) {
                    if (type == 12) {
                        startWallpaperDialogFragment.applyWallpaper();
                        return;
                    }
                    return;
                } else {
                    startWallpaperDialogFragment.loadWallpaper();
                    return;
                }
        }
    }
}
