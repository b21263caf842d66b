package callbacks;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;

import app.qr.QrImageDecoder;

/**
 * Answer of the image picker opened from the scanner (kind 3): the picked image is searched for a
 * QR code; a cancelled pick does nothing.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ScannerQRCodeFragment fragment = (ScannerQRCodeFragment) target;
        // Only an OK result that carries an intent with a uri goes on. A cancel or empty result
        // shows nothing.
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                ? result.getData().getData() : null;
        if (uri != null) {
            // The image is read and decoded right here, on the thread that delivers the result.
            new QrImageDecoder(fragment).decode(fragment.requireContext(), uri);
        }
    }
}
