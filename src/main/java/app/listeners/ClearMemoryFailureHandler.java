/*
 * Shows the generic error alert over the clear-memory dialog's activity when a Play services task
 * fails; the exception itself is neither inspected nor logged.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import app.ui.AlertMessages;

import com.google.android.gms.tasks.OnFailureListener;

public final class ClearMemoryFailureHandler implements OnFailureListener {
    public final ClearMemoryDialogFragment fragment;

    public ClearMemoryFailureHandler(ClearMemoryDialogFragment clearMemoryDialogFragment) {
        this.fragment = clearMemoryDialogFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when the failure arrives.
        AlertMessages.showErrorAlert(fragment.requireActivity());
    }
}
