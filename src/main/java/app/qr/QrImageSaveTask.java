/*
 * Observer that saves the emitted bitmap as a PNG at filesDir/shared/<id>.png, creating the folder
 * when needed. It disposes itself after the first item, on completion and on error. A readable
 * file with the same name is kept, not overwritten.
 */
package app.qr;

import android.graphics.Bitmap;

import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class QrImageSaveTask extends DisposableObserver<Object> {
    public final GenerateQRCodeFragment fragment;
    public final String id;

    public QrImageSaveTask(GenerateQRCodeFragment generateQRCodeFragment, String str) {
        this.fragment = generateQRCodeFragment;
        this.id = str;
    }

    @Override
    public final void onComplete() {
        dispose();
    }

    @Override
    public final void onNext(Object obj) {
        // The item must be a Bitmap; any other type throws ClassCastException at the cast below.
        Intrinsics.checkNotNullParameter(obj, "o");
        File file = new File(this.fragment.requireActivity().getFilesDir(), "shared");
        // mkdirs also creates any missing parent folders, and its result is ignored.
        if (!file.canRead()) {
            file.mkdirs();
        }
        File file2 = new File(file, this.id + ".png");
        if (!file2.canRead()) {
            try {
                // PNG is lossless, so the quality value 85 has no effect on the output.
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                ((Bitmap) obj).compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException unused) {
                // On an IOException the stream is not closed; dispose() still runs.
                dispose();
            }
        }
        // Disposing after one item means later emissions are not received.
        dispose();
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        dispose();
    }
}
