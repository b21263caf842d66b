/*
 * Adapts a Kotlin one-argument function to a Firebase Storage progress listener. Each progress
 * event is passed unchanged to the function, and the function's return value is dropped.
 */
package app.qr;

import com.google.firebase.storage.OnProgressListener;
import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements OnProgressListener {
    public final Function1 function;

    public ResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onProgress(Object event) {
        int i = DownloadQRCodeFragment.DEFAULT_STATE;
        Function1 function1 = this.function;
        // A null function is caught only when the first progress event arrives.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(event);
    }
}
