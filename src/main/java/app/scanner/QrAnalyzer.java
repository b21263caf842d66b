/*
 * Analyzes camera frames for a QR code. The Y plane of each frame is copied into a byte array and
 * decoded by QRCodeReader through a PlanarYUVLuminanceSource. The first decoded text sets found
 * and is posted to the listener on the main thread. After that, frames are only closed. Every
 * frame is closed in finally, so CameraX can deliver the next one.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

import scanner.QrScanListener;

/**
 * Looks for a QR code in each camera frame (its luminance plane, ZXing) and tells the listener,
 * on the main thread, the first code found.
 */
public final class QrAnalyzer implements ImageAnalysis.Analyzer {
    private final QrScanListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once, on the analysis thread, after the first successful decode. From then on, analyze
     * returns at once.
     */
    private boolean found;

    public QrAnalyzer(QrScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            if (found) {
                return;
            }
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int rowStride = plane.getRowStride();
            // The bytes are copied out because the buffer belongs to the frame, which is closed in
            // finally.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            int height = image.getHeight();
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, rowStride, data.length / rowStride, 0, 0, image.getWidth(), Math.min(height, data.length / rowStride), false);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            found = true;
            mainHandler.post(() -> listener.onQrCodeScanned(text));
        } catch (ReaderException | RuntimeException e) {
            // No code in this frame.
        } finally {
            image.close();
        }
    }
}
