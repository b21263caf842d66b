/*
 * Runnable that dispatches on kind. Kind 0 binds the camera for the scanner fragment. It gets the
 * camera provider from the fragment's lazy future and unbinds all earlier use cases. It then
 * builds a preview on the fragment's preview view and an image analysis whose QrAnalyzer runs on a
 * new single-thread executor, and binds both to the back camera under the view lifecycle. Any
 * other kind treats the target as FirebaseMessaging.
 */
package app.qr;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executors;

import app.databinding.ScannerQRCodeBinding;
import app.scanner.QrAnalyzer;
import kotlin.jvm.internal.Intrinsics;

public final class QrTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public QrTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ScannerQRCodeFragment scannerQRCodeFragment = (ScannerQRCodeFragment) obj;
                Intrinsics.checkNotNullParameter(scannerQRCodeFragment, "this$0");
                try {
                    // get() blocks the calling thread until the future completes. Its exceptions,
                    // like any others in this block, are printed by the catch and end the run.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) ((ListenableFuture) scannerQRCodeFragment.cameraProviderLazy.getValue()).get();
                    Preview.Builder previewBuilder = new Preview.Builder();
                    Preview preview = previewBuilder.build();
                    ScannerQRCodeBinding scannerBinding = scannerQRCodeFragment.binding;
                    // The binding must still exist; a null binding throws and lands in the catch.
                    Intrinsics.checkNotNull(scannerBinding);
                    preview.setSurfaceProvider(scannerBinding.previewView.getSurfaceProvider());
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                    // unbindAll clears every use case bound to this provider before the new
                    // preview and analysis pair is bound.
                    cameraProvider.unbindAll();
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    ImageAnalysis imageAnalysis = analysisBuilder.build();
                    // Each run creates a new executor and overwrites the fragment's field.
                    scannerQRCodeFragment.cameraExecutor = Executors.newSingleThreadExecutor();
                    // QrAnalyzer receives each frame on that executor's thread, not on the main
                    // thread.
                    imageAnalysis.setAnalyzer(scannerQRCodeFragment.cameraExecutor, new QrAnalyzer(scannerQRCodeFragment));
                    // Binding to the view's lifecycle owner ties the camera to the fragment's
                    // view. The returned Camera is stored in the fragment's cameraProvider field.
                    scannerQRCodeFragment.cameraProvider = cameraProvider.bindToLifecycle(scannerQRCodeFragment.getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging) obj;
                // The messaging library's auto-init check: with auto-init on, the token is
                // fetched (refreshed when needed).
                if (messaging.isAutoInitEnabled()) {
                    messaging.getToken();
                }
                return;
            }
        }
    }
}
