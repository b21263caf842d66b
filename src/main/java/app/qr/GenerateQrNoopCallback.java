/*
 * Completion listener that only checks the task is non-null and then does nothing, whether the
 * task succeeded or failed.
 */
package app.qr;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrNoopCallback implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        int i = GenerateQRCodeFragment.$stable;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
