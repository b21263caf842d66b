package app.qr;

import com.ralvovel.walltime.fragments.qr.DownloadQRCodeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin lambda to the oc.i_2 callback by passing each event straight through.
 */
public final class ResultConsumer implements oc.i_2 {
    public final Function1 function;

    public ResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(oc.t_2.a_2 event) {
        int i = DownloadQRCodeFragment.$stable;
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(event);
    }
}
