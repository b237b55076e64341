/*
 * Reader callback for the RAW ImageReader. It takes the latest image, drops it unless the queued
 * operation is ready, and forwards it as SENSOR_RAW with the last capture result. It acquires
 * nothing while enough images are already being processed.
 */
package com.talbemex.capture.camera;

import android.media.Image;
import android.media.ImageReader;
import android.util.Range;

public final class RawImageListener implements ImageReader.OnImageAvailableListener {
    public final Camera2Wrapper camera;

    public RawImageListener(Camera2Wrapper camera2Wrapper) {
        this.camera = camera2Wrapper;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        if (this.camera.queuedOperation != null) {
            // Throttle: for example, with type 3 a new image is taken only while fewer than 2 are
            // in processing; otherwise the images wait in the reader.
            if (this.camera.queuedOperation.frameCount >= this.camera.queuedOperation.type - 1) {
                int i = Camera2Wrapper.debugLevel;
            } else {
                try {
                    Image acquireLatestImage = imageReader.acquireLatestImage();
                    if (acquireLatestImage == null) {
                        return;
                    }
                    // isReady advances the RAW counter on each call, so it is called exactly once
                    // per acquired image.
                    if (this.camera.queuedOperation.isReady()) {
                        if (acquireLatestImage.getHeight() > 0 && acquireLatestImage.getWidth() > 0) {
                            int iso = this.camera.lastIso;
                            // When debugLevel is positive and the selected camera reports an ISO
                            // range, images are dropped once lastIso reaches the upper bound; for
                            // example, a range of 100–3200 with lastIso at 3200 drops the image.
                            if (Camera2Wrapper.debugLevel > 0) {
                                CameraConfig.CameraInfo selected = Camera2Wrapper.config.selectedCamera;
                                if (selected != null) {
                                    Range<Integer> isoRange = selected.isoRange;
                                    if (isoRange != null && iso >= isoRange.getUpper()) {
                                        acquireLatestImage.close();
                                        return;
                                    }
                                }
                            }
                            this.camera.queuedOperation.processFrame(acquireLatestImage, FrameFormat.SENSOR_RAW, this.camera.lastResult);
                        }
                    } else {
                        acquireLatestImage.close();
                    }
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
