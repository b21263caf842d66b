/*
 * Turns a finished TotalCaptureResult into a batch of still-capture requests, one per
 * CaptureConfig. For a zero-shutter-lag config it takes the newest buffered frame, queues it to
 * the reprocessing ImageWriter and attaches that frame's capture result. Otherwise it picks a
 * capture template from the pipeline state. It may add an AE-mode override to the first request of
 * a sequence. It then creates one completion future per request, submits all requests in one call
 * and returns a future over all of them.
 */
package camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.internal.ads.q7_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import buffer.ImageRingBuffer;
import callback.FutureAdapter;
import concurrent.ListenableFuture;
import config.CaptureOptions;
import core.ImageInfo;
import core.Logger;
import futures.AsyncFunction;
import futures.ListFuture;
import impl.CaptureConfig;
import impl.CaptureResult;
import impl.MutableOptions;
import impl.OptionsBundle;
import internal.CaptureResultImageInfo;
import workaround.AeModeOverride;

public final class ZslRequestTransform implements AsyncFunction {
  public final CapturePipeline.Pipeline sessionHolder;
  public final List captureConfigs;
  public final int sequenceIndex;

  public ZslRequestTransform(CapturePipeline.Pipeline holder, List captureConfigs, int sequenceIndex) {
    this.sessionHolder = holder;
    this.captureConfigs = captureConfigs;
    this.sequenceIndex = sequenceIndex;
  }

  @Override
  public ListenableFuture apply(Object input) {
    TotalCaptureResult result = (TotalCaptureResult) input;
    CapturePipeline.Pipeline pipeline = this.sessionHolder;
    ArrayList futures = new ArrayList<>();
    ArrayList<CaptureConfig> configsToSubmit = new ArrayList<>();
    Iterator iterator = captureConfigs.iterator();
    CameraControl cameraControl;

    // cameraControl is read before the exit check, so it is set even when captureConfigs is empty;
    // in that case an empty list is submitted and the returned future covers no requests.
    while (true) {
      boolean hasNext = iterator.hasNext();
      cameraControl = pipeline.cameraControl;
      if (!hasNext) {
        break;
      }
      CaptureConfig config = (CaptureConfig) iterator.next();
      CaptureConfig.Builder builder = new CaptureConfig.Builder(config);
      int templateType = config.templateType;
      CaptureResult captureResult = null;

      // Zero-shutter-lag template: reuse a buffered frame for reprocessing when ZSL is enabled.
      if (templateType == 5) {
        ZslControl zslControl = cameraControl.zslControl;
        if (!zslControl.zslDisabledByFlashMode && !zslControl.zslDisabledByUseCase) {
          ImageProxy image;
          try {
            ImageRingBuffer ringBuffer = zslControl.imageRingBuffer;
            Object removed;
            synchronized (ringBuffer.lock) {
              // removeLast takes the most recently added frame. An empty queue throws
              // NoSuchElementException, which is caught below and leaves image null.
              removed = ringBuffer.queue.removeLast();
            }
            image = (ImageProxy) removed;
          } catch (NoSuchElementException e) {
            Logger.error("ZslControlImpl", "dequeueImageFromBuffer no such element");
            image = null;
          }

          // This stays false unless a frame, its Image and a writer all exist and queueInputImage
          // succeeds; then no result is attached and the template fallback below applies.
          boolean enqueued = false;
          if (image != null) {
            ZslControl currentZslControl = cameraControl.zslControl;
            Image rawImage = image.getImage();
            ImageWriter writer = currentZslControl.reprocessingImageWriter;
            if (writer != null && rawImage != null) {
              try {
                writer.queueInputImage(rawImage);
                enqueued = true;
              } catch (IllegalStateException e) {
                Logger.error("ZslControlImpl",
                    "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
              }
            }
          }

          if (enqueued) {
            ImageInfo info = image.getImageInfo();
            // Only CaptureResultImageInfo carries a capture result, so any other ImageInfo leaves
            // captureResult null and the template fallback applies.
            if (info instanceof CaptureResultImageInfo) {
              captureResult = ((CaptureResultImageInfo) info).captureResult;
            }
          }
        }
      }

      if (captureResult != null) {
        // When a buffered frame was enqueued, the builder keeps that frame's result and the
        // config's template type is left unchanged.
        builder.cameraCaptureResult = captureResult;
      } else {
        // Record template on a non-legacy device takes a video snapshot; an unset or ZSL template
        // falls back to still capture; any other template is left as it is.
        int stillTemplate;
        if (pipeline.template == 3 && !pipeline.legacyDevice) {
          stillTemplate = 4;
        } else if (templateType != -1 && templateType != 5) {
          stillTemplate = -1;
        } else {
          stillTemplate = 2;
        }
        // Example: templateType 5 with ZSL disabled and pipeline.template 1 gives 2 (still).
        // templateType 1 gives -1, so the builder keeps 1. Pipeline template 3 on a non-legacy
        // device gives 4 for any config.
        if (stillTemplate != -1) {
          builder.templateType = stillTemplate;
        }
      }

      AeModeOverride aeModeOverride = pipeline.aeModeOverride;
      // The override applies only to the first request of a sequence (sequenceIndex 0), and only
      // when AE precapture has started and the device has the quirk.
      if (aeModeOverride.aePrecaptureStarted && sequenceIndex == 0 && aeModeOverride.hasQuirk) {
        // Force the AE mode to always-flash for this request.
        MutableOptions options = MutableOptions.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
        Integer aeMode = 3;
        options.insertOption(CaptureOptions.captureRequestOption(key), aeMode);
        builder.addImplementationOptions(new CaptureOptions(OptionsBundle.from(options)));
      }

      // The future is created before build, and both lists grow in the same step, so futures and
      // configsToSubmit share one order.
      futures.add(FutureAdapter.getFuture(new CaptureCompleterResolver(pipeline, builder)));
      configsToSubmit.add(builder.build());
    }

    // All requests go to camera control in one call after the loop, not one call per config.
    cameraControl.submitCaptureRequests(configsToSubmit);
    // The futures are copied into a new list, and the returned future follows the order of
    // captureConfigs.
    return new ListFuture<>(new ArrayList<>(futures), true, q7_2.c());
  }
}
