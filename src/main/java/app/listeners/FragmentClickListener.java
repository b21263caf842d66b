/*
 * Dispatches a click by the id fixed at construction: id 0 closes the network dialog and finishes
 * the activity's affinity, id 1 pops the settings screen, and any other id advances the
 * share-collection screen's step.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.NetworkDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingAdditionalFunctionFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import app.util.NavigationHelper;

public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment target;

    public FragmentClickListener(int id, Fragment target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Fragment target = this.target;
        switch (id) {
            case 0: {
                // The target's runtime type must match the id, or this cast throws
                // ClassCastException.
                NetworkDialogFragment networkDialogFragment = (NetworkDialogFragment) target;
                networkDialogFragment.dismiss();
                networkDialogFragment.requireActivity().finishAffinity();
                return;
            }
            case 1: {
                SettingAdditionalFunctionFragment settingAdditionalFunctionFragment = (SettingAdditionalFunctionFragment) target;
                NavigationHelper.findNavController(settingAdditionalFunctionFragment).popBackStack();
                return;
            }
            default: {
                // Every id other than 0 and 1 lands here, so the target must be a
                // ShareCollectionFragment.
                ShareCollectionFragment shareCollectionFragment = (ShareCollectionFragment) target;
                // Setting stepState to 2 moves the share flow to its next step.
                shareCollectionFragment.stepState.setValue(2);
                return;
            }
        }
    }
}
