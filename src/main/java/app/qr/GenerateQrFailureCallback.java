/*
 * Failure listener with the same steps as GenerateQrDismissCallback: it shows the error alert over
 * the activity first, then dismisses cancelQRDialog.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.AlertMessages;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrFailureCallback implements OnFailureListener {
    public final GenerateQRCodeFragment fragment;

    public GenerateQrFailureCallback(GenerateQRCodeFragment generateQRCodeFragment) {
        this.fragment = generateQRCodeFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = GenerateQRCodeFragment.$stable;
        GenerateQRCodeFragment generateQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generateQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // dialog step is skipped.
        AlertMessages.showErrorAlert(generateQRCodeFragment.requireActivity());
        // If the field is unassigned, the alert is already shown when this throws.
        BottomSheetDialogFragment dialog = generateQRCodeFragment.cancelQRDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelQRDialog");
            throw null;
        }
    }
}
