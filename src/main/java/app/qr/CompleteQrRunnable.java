/*
 * Leaves the QR flow for the main screen. It sets the fragment's shouldNavigate flag first, then
 * pops the back stack up to and including the scanner destination, and finally navigates to the
 * main screen with no arguments or options.
 */
package app.qr;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.qr.CompleteQRCodeFragment;

import app.util.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteQrRunnable implements Runnable {
    public final CompleteQRCodeFragment fragment;

    public CompleteQrRunnable(CompleteQRCodeFragment completeQRCodeFragment) {
        this.fragment = completeQRCodeFragment;
    }

    @Override
    public final void run() {
        int i = CompleteQRCodeFragment.DEFAULT_STATE;
        CompleteQRCodeFragment completeQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(completeQRCodeFragment, "this$0");
        completeQRCodeFragment.shouldNavigate = true;
        // Passing true also removes the scanner entry itself, so pressing back on the main screen
        // cannot return to the scanner.
        NavigationHelper.findNavController(completeQRCodeFragment).popBackStack(R.id.scanner_qr, true);
        NavigationHelper.findNavController(completeQRCodeFragment).navigate(R.id.mainScreenFragment, null, null);
    }
}
