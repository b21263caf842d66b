/*
 * Failure listener that shows the error alert over the fragment's activity and then dismisses its
 * cancel dialog. It is attached to the preview delete in GenerateQrPreviewCallback. If
 * cancelQRDialog was never assigned, it throws UninitializedPropertyAccessException after the
 * alert is already showing.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.AlertMessages;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrDismissCallback implements OnFailureListener {
    public final GenerateQRCodeFragment fragment;

    public GenerateQrDismissCallback(GenerateQRCodeFragment generateQRCodeFragment) {
        this.fragment = generateQRCodeFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = GenerateQRCodeFragment.$stable;
        GenerateQRCodeFragment generateQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // requireActivity throws IllegalStateException if the fragment is not attached, before the
        // dialog is touched.
        AlertMessages.showErrorAlert(generateQRCodeFragment.requireActivity());
        BottomSheetDialogFragment dialog = generateQRCodeFragment.cancelQRDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
            throw null;
        }
    }
}
