/*
 * Reacts to a failed Play services task for one of two fragments, chosen by a type code. Type 0
 * alerts over the remove-collection dialog and closes its QR action dialog. Every other code shows
 * the QR-specific error alert and prints the exception.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.RemoveCollectionDialogFragment;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import app.ui.AlertMessages;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final int type;
    public final Fragment fragment;

    public FailureHandler(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // a9.e_2
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0: {
                // With type 0 the fragment must be a RemoveCollectionDialogFragment, and any other
                // code requires a GenerateQRCodeFragment.
                RemoveCollectionDialogFragment removeFragment = (RemoveCollectionDialogFragment) this.fragment;
                AlertMessages.showErrorAlert(removeFragment.requireActivity());
                removeFragment.actionQrDialog.dismiss();
                return;
            }
            default: {
                Fragment qrFragment = (GenerateQRCodeFragment) this.fragment;
                AlertMessages.showQrErrorAlert(qrFragment.requireActivity());
                exc.printStackTrace();
                return;
            }
        }
    }
}
