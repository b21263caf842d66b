package callbacks;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;

import java.util.Map;

import app.qr.QrTaskRunnable;
import app.ui.AlertMessages;

/**
 * Answer to the scanner's camera permission request (kind 4): with the permission the camera is
 * bound as it is when the permission was already there, without it an alert explains why the
 * scanner stays dark.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public PermissionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // target must be a ScannerQRCodeFragment; anything else throws ClassCastException.
        ScannerQRCodeFragment fragment = (ScannerQRCodeFragment) target;
        // A missing entry counts as denied, for example when the request was cancelled and the map
        // is empty. With the permission granted, the task runs on the main thread once the camera
        // provider is ready.
        if (Boolean.TRUE.equals(result.get(Manifest.permission.CAMERA))) {
            ((ListenableFuture<?>) fragment.cameraProviderLazy.getValue()).addListener(
                    new QrTaskRunnable(0, fragment),
                    ContextCompat.getMainExecutor(fragment.requireContext())
            );
        } else {
            // This throws if the fragment is no longer attached to an activity.
            AlertMessages.showCameraPermissionAlert(fragment.requireActivity());
        }
    }
}
