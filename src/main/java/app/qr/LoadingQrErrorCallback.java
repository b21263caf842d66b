/*
 * Failure listener for the loading screen. If the fragment is still added and its binding is
 * non-null, it opens the same deep-link dialog as DownloadErrorCallback, with the numeric id, type
 * "0" and the default options. Otherwise it does nothing.
 */
package app.qr;

import androidx.navigation.NavController;

import com.ralvovel.walltime.fragments.qr.LoadingQRCodeFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;
import kotlin.Pair;
import app.util.NavigationHelper;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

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
        // Both checks must pass; a detached fragment or a destroyed view returns silently, without
        // navigating.
        if (!loadingQRCodeFragment.isAdded() || loadingQRCodeFragment.binding == null) {
            return;
        }
        NavController e = NavigationHelper.findNavController(loadingQRCodeFragment);
        e.navigate(DialogDeeplinks.dialogUriWithParams(14, MapsKt.mapOf(new Pair<>("type", "0"))), NavDefaults.defaultNavOptions());
    }
}
