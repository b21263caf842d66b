/*
 * Cancel listener for a download. It resets the fragment's progress bar to 0 and its label to
 * "0%", then deletes the zip file if it can be read. It reads the fragment's binding directly, so
 * it throws when the binding is null and can only complete while the fragment's view exists.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;
import com.google.android.gms.tasks.OnCanceledListener;

import java.io.File;

import app.databinding.ProgressListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResetCallback implements OnCanceledListener {
    public final DownloadQRCodeFragment fragment;
    public final File zip;

    public DownloadResetCallback(DownloadQRCodeFragment downloadQRCodeFragment, File file) {
        this.fragment = downloadQRCodeFragment;
        this.zip = file;
    }

    @Override
    public final void onCanceled() {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        DownloadQRCodeFragment downloadQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadQRCodeFragment, "this$0");
        File file = this.zip;
        Intrinsics.checkNotNullParameter(file, "$zip");
        ProgressListBinding progressListBinding = downloadQRCodeFragment.binding;
        // checkNotNull throws before any UI change if the binding was cleared.
        Intrinsics.checkNotNull(progressListBinding);
        // true animates the bar back to zero rather than jumping.
        progressListBinding.progressBar.setProgressCompat(0, true);
        ProgressListBinding progressListBinding2 = downloadQRCodeFragment.binding;
        Intrinsics.checkNotNull(progressListBinding2);
        progressListBinding2.progress.setText("0%");
        if (file.canRead()) {
            file.delete();
        }
    }
}
