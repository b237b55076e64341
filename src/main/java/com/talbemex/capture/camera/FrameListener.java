/*
 * Receives each ImageFrame; YuvFrameTask calls it while holding the preview's lock.
 */
package com.talbemex.capture.camera;

public interface FrameListener {
    void onFrame(ImageFrame imageFrame);
}
