/*
 * One click listener serving two screens, chosen by the action code given with the fragment. Code
 * 0 copies the custom pack under construction into the fragment's item view model and then opens
 * the save-pack screen. Any other code opens the subscription screen from the subscription
 * settings fragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.AddCustomPackFragment;
import com.ralvovel.walltime.fragments.settings.SettingSubsFragment;

import app.util.NavigationHelper;
import app.model2.WallpaperCollection;
import viewmodels.collections.ItemViewModel;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match action: 0 needs an AddCustomPackFragment and every other value a
     * SettingSubsFragment, or the cast in onClick throws ClassCastException.
     */
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The action selects which fragment this listener belongs to.
        switch (this.action) {
            case 0:
                AddCustomPackFragment addCustomPackFragment = (AddCustomPackFragment) fragment;
                ItemViewModel value = (ItemViewModel) addCustomPackFragment.viewModel.getValue();
                WallpaperCollection wallpaperCollection = (WallpaperCollection) addCustomPackFragment.packState.getValue();
                // The collection is set on the view model before navigating, so it is already
                // published when the next destination opens.
                value.mutableItems.setValue(wallpaperCollection);
                NavigationHelper.findNavController(addCustomPackFragment).navigate(R.id.action_addCustomPackFragment_to_savePackCheckedFragment, new Bundle(), null);
                return;
            default:
                SettingSubsFragment settingSubsFragment = (SettingSubsFragment) fragment;
                NavigationHelper.findNavController(settingSubsFragment).navigate(R.id.action_settingSubsFragment_to_subsFragment, new Bundle(), null);
                return;
        }
    }

    public NavigationClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
