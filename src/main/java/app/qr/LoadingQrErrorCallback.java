package app.qr;

import androidx.navigation.NavController;

import com.ralvovel.walltime.fragments.qr.LoadingQRCodeFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import p8.zc_2;

/**
 * Failure listener that opens error dialog 14 with type "0" while the QR code is loading.
 */
public final class LoadingQrErrorCallback implements OnFailureListener {
    public final LoadingQRCodeFragment fragment;

    public LoadingQrErrorCallback(LoadingQRCodeFragment loadingQRCodeFragment) {
        this.fragment = loadingQRCodeFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = LoadingQRCodeFragment.$stable;
        LoadingQRCodeFragment loadingQRCodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loadingQRCodeFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        NavController e = zc_2.e(loadingQRCodeFragment);
        e.navigate(DialogDeeplinks.dialogUriWithParams(14, b4.j.e(new Pair<>("type", "0"))), NavDefaults.defaultNavOptions());
    }
}
