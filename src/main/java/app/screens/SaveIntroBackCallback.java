/*
 * Replaces the back action on the save-intro screen: instead of leaving, a back press opens a
 * dialog destination through a DialogDeeplinks request with the default navigation options.
 * super(true) enables it as soon as it is registered.
 */
package app.screens;

import androidx.activity.OnBackPressedCallback;

import com.ralvovel.walltime.fragments.SaveIntroFragment;

import app.util.NavigationHelper;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

public final class SaveIntroBackCallback extends OnBackPressedCallback {
    public final SaveIntroFragment fragment;

    public SaveIntroBackCallback(SaveIntroFragment saveIntroFragment) {
        super(true);
        this.fragment = saveIntroFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavigationHelper.findNavController(this.fragment).navigate(DialogDeeplinks.dialogUri(3), NavDefaults.defaultNavOptions());
    }
}
