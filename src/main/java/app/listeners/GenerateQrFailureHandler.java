/*
 * Uses the same dispatch as FailureHandler. Type 0 alerts over the remove-collection dialog and
 * dismisses its QR action dialog; other codes alert over the QR generation screen and print the
 * exception. The only difference is that the default path shows the generic error alert, not the
 * QR-specific one.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import app.ui.AlertMessages;
import com.google.android.gms.tasks.OnFailureListener;

public final class GenerateQrFailureHandler implements OnFailureListener {
    public final int type;
    public final Fragment fragment;

    public GenerateQrFailureHandler(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // a9.e_2
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0: {
                // Only this branch drops the exception without printing it.
                RemoveCollectionDialogFragment removeFragment = (RemoveCollectionDialogFragment) this.fragment;
                AlertMessages.showErrorAlert(removeFragment.requireActivity());
                removeFragment.actionQrDialog.dismiss();
                return;
            }
            default: {
                Fragment qrFragment = (GenerateQRCodeFragment) this.fragment;
                AlertMessages.showErrorAlert(qrFragment.requireActivity());
                exc.printStackTrace();
                return;
            }
        }
    }
}
