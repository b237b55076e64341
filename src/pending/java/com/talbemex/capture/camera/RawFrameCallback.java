/*
 * Frame callback for RAW images that accepts every third frame and posts each accepted one as a
 * RawFrameTask on the preview's camera handler.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

public final class RawFrameCallback extends FrameProcessor {
    public final Camera2Wrapper2 outer;
    public int frameCounter = 0;

    public RawFrameCallback(Camera2Wrapper2 preview, int i) {
        super(i);
        this.outer = preview;
    }

    @Override
    public final boolean isReady() {
        // The counter advances on every call and starts at 0, so calls 0, 3, 6 and so on return
        // true; RawImageListener closes images on the other calls.
        int i = this.frameCounter;
        this.frameCounter = i + 1;
        return i % 3 == 0;
    }

    @Override
    public final void processFrame(Image image, FrameFormat frameFormat, CaptureResult captureResult) {
        this.outer.cameraHandler.post(new RawFrameTask(this, image, frameFormat, captureResult));
    }
}
