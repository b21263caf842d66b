/*
 * Completion listener for a download into the zip file. On success it resets the progress UI and
 * passes the zip and a target file named after the download's name to CollectionStore.processFile.
 * When that returns true, it starts a ZipTask observable over the directory, and the fragment's
 * nested DownloadStartCallback observer receives the result. Unsuccessful tasks return at once
 * without touching the UI or the files.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;

import app.databinding.ProgressListBinding;
import app.ui.CollectionStore;
import app.ui.ZipTask;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStartCallback implements OnCompleteListener {
    public final File directory;
    public final DownloadQRCodeFragment fragment;
    public final File zip;

    /**
     * The argument order is (fragment, directory, zip), which differs from the field order. The
     * two File arguments are easy to swap.
     */
    public DownloadStartCallback(DownloadQRCodeFragment downloadQRCodeFragment, File file, File file2) {
        this.directory = file;
        this.fragment = downloadQRCodeFragment;
        this.zip = file2;
    }

    @Override
    public final void onComplete(Task task) {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        File file = this.directory;
        Intrinsics.checkNotNullParameter(file, "$directory");
        DownloadQRCodeFragment downloadQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadQRCodeFragment, "this$0");
        File file2 = this.zip;
        Intrinsics.checkNotNullParameter(file2, "$zip");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed or cancelled task counts as unsuccessful, so both return here and leave the zip
        // file in place.
        if (!task.isSuccessful()) {
            return;
        }
        // The target is "<directory>/<name>.zip"; for example, a name of "Autumn" gives
        // directory/Autumn.zip.
        File file3 = new File(file, downloadQRCodeFragment.getDownloadArgs().name + ".zip");
        ProgressListBinding progressListBinding = downloadQRCodeFragment.binding;
        Intrinsics.checkNotNull(progressListBinding);
        progressListBinding.progressBar.setProgressCompat(0, true);
        ProgressListBinding progressListBinding2 = downloadQRCodeFragment.binding;
        Intrinsics.checkNotNull(progressListBinding2);
        progressListBinding2.progress.setText("0%");
        // The observable is built only when processFile returns true. The numeric argument is
        // passed through unchanged.
        if (CollectionStore.processFile(file2, file3, 2)) {
            // Observable.create runs ZipTask on subscribe; since no scheduler is given, it runs on
            // the thread that calls onComplete.
            Observable.create(new ZipTask(file.getPath(), downloadQRCodeFragment.getDownloadArgs().name)).subscribe(new DownloadQRCodeFragment.DownloadStartCallback(downloadQRCodeFragment, file2, file3));
        }
    }
}
