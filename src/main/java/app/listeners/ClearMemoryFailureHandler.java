package app.listeners;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import app.ui.AlertMessages;

/**
 * Failure callback for the clear-memory dialog; only shows an error alert and leaves the dialog
 * open.
 */
public final class ClearMemoryFailureHandler implements a9.e_2 {
    public final ClearMemoryDialogFragment fragment;

    public ClearMemoryFailureHandler(ClearMemoryDialogFragment clearMemoryDialogFragment) {
        this.fragment = clearMemoryDialogFragment;
    }

    @Override // a9.e_2
    public final void b(Exception exc) {
        Fragment fragment = this.fragment;
        AlertMessages.showErrorAlert(fragment.requireActivity());
    }
}
