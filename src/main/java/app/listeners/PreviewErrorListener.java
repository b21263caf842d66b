/*
 * Shows a generic error alert on the clear-memory dialog's host activity when the watched task
 * fails.
 */
package app.listeners;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import com.google.android.gms.tasks.OnFailureListener;
import app.ui.AlertMessages;

public final class PreviewErrorListener implements OnFailureListener {
    public final ClearMemoryDialogFragment dialog;

    public PreviewErrorListener(ClearMemoryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception it) {
        // requireActivity throws IllegalStateException if the dialog is already detached when the
        // failure arrives.
        AlertMessages.showErrorAlert(this.dialog.requireActivity());
    }
}
