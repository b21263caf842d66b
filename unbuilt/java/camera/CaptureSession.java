/*
 * Declares the contract for a camera capture session. Callers submit single or burst capture
 * requests, stop repeating requests, abort captures, and close or release the session, and can
 * read its device and configuration objects. The nested StateCallback gives an empty default for
 * every lifecycle event, so a subclass overrides only the events it needs.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;

import compat.SessionCompat;
import concurrent.ListenableFuture;

public interface CaptureSession {

    static abstract class StateCallback {
        public void onReady(CaptureSession captureSession) {
        }

        /**
         * Some events pass the session as BaseCaptureSession and others as CaptureSession, so an
         * override must match the parameter type of the event it replaces.
         */
        public void onActive(BaseCaptureSession session) {
        }

        public void onClosed(CaptureSession captureSession) {
        }

        public void onConfigured(BaseCaptureSession session) {
        }

        public void onConfigureFailed(BaseCaptureSession session) {
        }

        public void onIdle(BaseCaptureSession session) {
        }

        public void onSurfacePrepared(BaseCaptureSession session, Surface surface) {
        }

        public void onSessionStopped(CaptureSession captureSession) {
        }
    }

    void abortCaptures();

    int capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    int captureBurst(
            ArrayList requests,
            CaptureCallbackAdapter callback
    ) throws CameraAccessException;

    void close();

    CameraDevice getCameraDevice();

    BaseCaptureSession getSessionConfig();

    SessionCompat getStreamConfig();

    /**
     * Unlike close, release hands back a future that callers can wait on or chain after.
     */
    ListenableFuture<Void> release();

    void stopRepeating() throws CameraAccessException;
}
