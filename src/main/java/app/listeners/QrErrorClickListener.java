/*
 * Kind 0 closes the QR error dialog and pops two navigation back stack entries; any other kind
 * sets the share screen's step state to 1. The stored fragment must match its kind, because
 * onClick casts it.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.dialogs.QRErrorDialogFragment;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import app.util.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class QrErrorClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public QrErrorClickListener(int type, Fragment fragment) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                closeError((QRErrorDialogFragment) fragment, view);
                break;
            default:
                selectStep((ShareCollectionFragment) fragment, view);
                break;
        }
    }

    private static final void closeError(QRErrorDialogFragment qRErrorDialogFragment, View view) {
        int i = QRErrorDialogFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(qRErrorDialogFragment, "this$0");
        qRErrorDialogFragment.dismiss();
        // Pops two entries in a row, moving two destinations up; each call returns false and
        // changes nothing when the stack cannot pop further.
        NavigationHelper.findNavController(qRErrorDialogFragment).popBackStack();
        NavigationHelper.findNavController(qRErrorDialogFragment).popBackStack();
    }

    private static final void selectStep(ShareCollectionFragment shareCollectionFragment, View view) {
        int i = ShareCollectionFragment.INITIAL_STEP;
        Intrinsics.checkNotNullParameter(shareCollectionFragment, "this$0");
        shareCollectionFragment.stepState.setValue(1);
    }

}
