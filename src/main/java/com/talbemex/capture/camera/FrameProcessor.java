package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

/**
 * Base class for processors that receive camera image frames together with their capture results.
 */
public abstract class FrameProcessor {
    /**
     * Subclasses receive frames with their matching capture result and use isReady() to let frames
     * through.
     */
    public final int type;
    public int frameCount;

    public FrameProcessor(int processorType) {
        type = processorType;
        frameCount = 0;
    }

    /**
     * If you are ready to process the next image frame, return true, otherwise, return false;
     * @return true if you are ready to process a frame.
     */
    public abstract boolean isReady();

    /**
     * Implement this to process an image frame.
     * @param image The image buffer to process.
     * @param format The format of the image.
     * @param result The capture result for the image.
     */
    public abstract void processFrame(final Image image, FrameFormat format, final CaptureResult result);
}
