/*
 * Completion listener that deletes the preview object in Firebase Storage once its own task
 * finishes, with any outcome. Two listeners are chained on that delete: QrActionCallback kind 0 on
 * completion and GenerateQrDismissCallback on failure.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrPreviewCallback implements OnCompleteListener {
    public final StorageReference previewReference;
    public final GenerateQRCodeFragment fragment;

    public GenerateQrPreviewCallback(StorageReference previewReference, GenerateQRCodeFragment generateQRCodeFragment) {
        this.previewReference = previewReference;
        this.fragment = generateQRCodeFragment;
    }

    @Override
    public final void onComplete(Task task) {
        int i = GenerateQRCodeFragment.$stable;
        StorageReference previewReference = this.previewReference;
        Intrinsics.checkNotNullParameter(previewReference, "$previewReference");
        GenerateQRCodeFragment generateQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // onComplete fires on success and failure alike, so this delete runs whatever the first
        // task's result was.
        Task<Void> f = previewReference.delete();
        // If the delete fails, both listeners run, and each one dismisses cancelQRDialog.
        f.addOnCompleteListener(new QrActionCallback(0, generateQRCodeFragment));
        f.addOnFailureListener(new GenerateQrDismissCallback(generateQRCodeFragment));
    }
}
