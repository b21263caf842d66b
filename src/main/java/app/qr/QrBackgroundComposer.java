/*
 * Observable source that places a QR code on a language-specific background. It decodes the
 * background without density scaling and scales the QR bitmap to 950 by 950 pixels. It then draws
 * both onto a new bitmap of the background's size with the QR centred, and emits that bitmap once
 * without calling onComplete.
 */
package app.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.fragment.app.Fragment;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import app.ui.PreferenceStore;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class QrBackgroundComposer implements ObservableOnSubscribe<Object> {
    public final GenerateQRCodeFragment fragment;
    public final Bitmap qrCode;

    public QrBackgroundComposer(GenerateQRCodeFragment generateQRCodeFragment, Bitmap bitmap) {
        this.fragment = generateQRCodeFragment;
        this.qrCode = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        int i = GenerateQRCodeFragment.$stable;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bitmap bitmap = this.qrCode;
        Intrinsics.checkNotNullParameter(bitmap, "$qrCode");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the resource's stored pixel size whatever the screen density.
        // inSampleSize 1 decodes at full size, so the 950-pixel QR is measured against the real
        // background pixels.
        options.inScaled = false;
        options.inSampleSize = 1;
        // A missing "Language" key defaults to "ru" and selects the Russian background; any other
        // value selects the English one.
        Bitmap decodeResource = BitmapFactory.decodeResource(fragment.requireContext().getResources(), Intrinsics.areEqual(PreferenceStore.getPreferences().getString("Language", "ru"), "ru") ? R.drawable.qr_background_ru : R.drawable.qr_background_en, options);
        // filter false uses nearest-neighbour scaling, which keeps the edges of the QR modules
        // sharp.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 950, 950, false);
        // The canvas bitmap copies the background's width, height and config, so the output
        // matches the background exactly.
        Bitmap composed = Bitmap.createBitmap(decodeResource.getWidth(), decodeResource.getHeight(), decodeResource.getConfig());
        Canvas canvas = new Canvas(composed);
        canvas.drawBitmap(decodeResource, new Matrix(), null);
        // Centring example: a 1080 by 1920 background gives left 540 − 475 = 65 and top 960 − 475
        // = 485. A background smaller than 950 gives negative offsets, and the QR is clipped.
        canvas.drawBitmap(createScaledBitmap, (float) ((((double) decodeResource.getWidth()) * 0.5d) - (((double) createScaledBitmap.getWidth()) * 0.5d)), (float) ((((double) decodeResource.getHeight()) * 0.5d) - (((double) createScaledBitmap.getHeight()) * 0.5d)), null);
        emitter.onNext(composed);
    }
}
