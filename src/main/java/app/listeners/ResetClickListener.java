/*
 * Serves as a click listener that closes a screen, chosen by kind. Kind 0 dismisses the
 * clear-memory dialog, and any other kind pops the navigation back stack from subscription
 * settings.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingSubsFragment;

import app.util.NavigationHelper;

public final class ResetClickListener implements View.OnClickListener {

    /**
     * Kind 0 must be paired with a clear-memory dialog and any other value with subscription
     * settings, or the cast throws.
     */
    public final int $kind;
    public final Fragment fragment;

    public ResetClickListener(int kind, Fragment fragment) {
        this.$kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.$kind;
        Object value = this.fragment;
        switch (i) {
            case 0:
                ((ClearMemoryDialogFragment) value).dismiss();
                return;
            // Covers every kind other than 0.
            default:
                NavigationHelper.findNavController((SettingSubsFragment) value).popBackStack();
                return;
        }
    }
}
