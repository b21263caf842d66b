/*
 * Adapts a Kotlin one-argument function to a Tasks success listener. Each success result is passed
 * unchanged to the function, and the function's return value is dropped.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.LoadingQRCodeFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResultConsumer implements OnSuccessListener {
    public final Function1 function;

    public LoadingResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = LoadingQRCodeFragment.$stable;
        // A null function is caught only when the first result arrives, not at construction.
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
