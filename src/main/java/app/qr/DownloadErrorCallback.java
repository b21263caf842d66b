/*
 * Failure listener for a download task. It deletes the partial zip file and then opens a dialog
 * through a deep link, using the default navigation options. The fragment and the file are
 * captured at construction and used only when the task fails.
 */
package app.qr;

import androidx.navigation.NavController;

import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import kotlin.Pair;
import app.util.NavigationHelper;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorCallback implements OnFailureListener {
    public final File zip;
    public final DownloadQRCodeFragment fragment;

    public DownloadErrorCallback(DownloadQRCodeFragment downloadQRCodeFragment, File file) {
        this.zip = file;
        this.fragment = downloadQRCodeFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        File file = this.zip;
        Intrinsics.checkNotNullParameter(file, "$zip");
        DownloadQRCodeFragment downloadQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The canRead check skips the delete for a file that was never created or can't be read.
        // The boolean result of delete is ignored, so a failed delete still reaches the dialog.
        if (file.canRead()) {
            file.delete();
        }
        NavController e = NavigationHelper.findNavController(downloadQRCodeFragment);
        // The dialog is chosen by the numeric id plus one query parameter, type "0", built from
        // the map; both are interpreted by DialogDeeplinks.
        e.navigate(DialogDeeplinks.dialogUriWithParams(14, MapsKt.mapOf(new Pair<>("type", "0"))), NavDefaults.defaultNavOptions());
    }
}
