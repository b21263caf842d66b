/*
 * Once an earlier task finishes, deletes the preview behind the stored storage reference. When the
 * delete completes it clears the saved QR codes, and when the delete fails it shows an error
 * alert.
 */
package app.listeners;

import com.ralvovel.walltime.dialogs.ClearMemoryDialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

public final class PreviewLoadedListener implements OnCompleteListener {
    public final ClearMemoryDialogFragment dialog;
    public final StorageReference previewReference;

    public PreviewLoadedListener(StorageReference previewReference, ClearMemoryDialogFragment dialog) {
        this.previewReference = previewReference;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task it) {
        // onComplete runs whether the earlier task succeeded or failed, so this delete is
        // attempted in both cases.
        Task task = this.previewReference.delete();
        // A completion listener also fires on failure, so "QRCodes" is cleared even when the
        // delete fails and the alert is shown.
        task.addOnCompleteListener(new ResetCallback(0));
        task.addOnFailureListener(new PreviewErrorListener(this.dialog));
    }
}
