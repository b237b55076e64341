/*
 * Runs on the camera handler thread to turn one YUV Image into an ImageFrame and pass it to the
 * descriptor's frame listener, pairing the frameCount increment at the start with the decrement in
 * finally.
 */
package com.talbemex.capture.camera;

import android.media.Image;

public final class YuvFrameTask implements Runnable {
    public final YuvFrameCallback callback;
    public final Image image;

    public YuvFrameTask(YuvFrameCallback YuvFrameCallback, Image image) {
        this.callback = YuvFrameCallback;
        this.image = image;
    }

    @Override
    public final void run() {
        try {
            this.callback.frameCount++;
            // The conversion must happen while the Image is still open, before the finally block
            // closes it.
            ImageFrame fromImage = ImageFrame.fromImage(this.image);
            YuvFrameCallback yuvFrameCallback = this.callback;
            Camera2Wrapper2 outer = yuvFrameCallback.outer;
            CameraDescriptor descriptor = yuvFrameCallback.descriptor;
            int i = Camera2Wrapper2.DEFAULT_FLAGS;
            // Locking the preview serializes the listener call with startPreview, stopPreview and
            // RawFrameTask's queue swap.
            synchronized (outer) {
                if (descriptor != null) {
                    FrameListener listener = descriptor.frameListener;
                    if (listener != null) {
                        listener.onFrame(fromImage);
                    }
                }
            }
            // The image is closed and frameCount is decremented even if the listener throws.
        } catch (IllegalStateException e) {
            // An IllegalStateException, such as one from reading a closed Image, is printed and
            // the frame is skipped.
            e.printStackTrace();
        } finally {
            this.image.close();
            this.callback.frameCount--;
        }
    }
}
