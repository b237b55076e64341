/*
 * Reader callback for the YUV ImageReader. Unless the active operation already holds frameCount at
 * or above type - 1, it takes the latest image, closes it if it is empty or over the ISO limit,
 * and otherwise forwards it as YUV420P with the last capture result.
 */
package com.talbemex.capture.camera;

import android.media.Image;
import android.media.ImageReader;
import android.util.Range;

public final class YuvImageListener implements ImageReader.OnImageAvailableListener {
    public final Camera2Wrapper camera;

    public YuvImageListener(Camera2Wrapper camera2Wrapper) {
        this.camera = camera2Wrapper;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        if (this.camera.activeOperation != null) {
            // Throttle: while the callback's running tasks reach type - 1, no image is acquired
            // and the reader keeps them.
            if (this.camera.activeOperation.frameCount >= this.camera.activeOperation.type - 1) {
                int i = Camera2Wrapper.debugLevel;
            } else {
                try {
                    // acquireLatestImage discards older queued images, so under load only the
                    // newest frame is processed.
                    Image acquireLatestImage = imageReader.acquireLatestImage();
                    if (acquireLatestImage == null) {
                        return;
                    }
                    // Unlike the RAW listener, there is no isReady gate here, and empty images are
                    // closed explicitly.
                    if (acquireLatestImage.getHeight() <= 0 || acquireLatestImage.getWidth() <= 0) {
                        acquireLatestImage.close();
                    } else {
                        int iso = this.camera.lastIso;
                        // Same ISO gate as the RAW listener: with debugLevel positive, lastIso at
                        // or above the selected camera's upper ISO bound drops the frame.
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
                        this.camera.activeOperation.processFrame(acquireLatestImage, FrameFormat.YUV420P, this.camera.lastResult);
                    }
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
