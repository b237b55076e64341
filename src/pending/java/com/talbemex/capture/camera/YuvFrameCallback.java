/*
 * Frame callback for YUV images that accepts every frame. It posts a YuvFrameTask only while the
 * preview has a camera handler and the camera has a capture session; otherwise it closes the image
 * at once.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

public final class YuvFrameCallback extends FrameProcessor {
    public final CameraDescriptor descriptor;
    public final Camera2Wrapper2 outer;

    public YuvFrameCallback(Camera2Wrapper2 preview, int i, CameraDescriptor cameraDescriptor) {
        super(i);
        this.outer = preview;
        this.descriptor = cameraDescriptor;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void processFrame(Image image, FrameFormat frameFormat, CaptureResult captureResult) {
        // releaseCamera clears cameraHandler, so frames that arrive after a release are closed
        // here rather than posted.
        if (this.outer.cameraHandler == null || this.outer.camera.captureSession == null) {
            image.close();
        } else {
            this.outer.cameraHandler.post(new YuvFrameTask(this, image));
        }
    }
}
