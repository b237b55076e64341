/*
 * Receives camera preview buffers, wraps each as a YUV420 ImageFrame sized from the shared size
 * holder, and hands it to the FrameQueue singleton; the displaced frame and all frames waiting in
 * the pending queue are given back to the camera as callback buffers for reuse.
 */
package com.talbemex.capture.camera;

import android.hardware.Camera;

public final class PreviewFrameCallback implements Camera.PreviewCallback
{

    public final FrameQueue processor;

    /**
     * Static, so each new callback replaces the holder for all instances; its size must be set
     * before the first frame arrives.
     */
    public static PreviewSizeHolder2 sizeHolder;

    public PreviewFrameCallback()
    {
        sizeHolder = new PreviewSizeHolder2();
        processor = FrameQueue.instance;
    }

    @Override
    public final void onPreviewFrame(byte[] planes, Camera camera)
    {
        Camera.Size size = sizeHolder.size;
        ImageFrame current = new ImageFrame(planes, size.width, size.height,
                size.width, FrameFormat.YUV420);
        current = processor.swapCurrent(current);
        if(current != null)
        {
            camera.addCallbackBuffer((byte[]) current.planes);
        }
        ImageFrame pending;
        while((pending = processor.pending.poll()) != null)
        {
            camera.addCallbackBuffer((byte[]) pending.planes);
        }
    }

    public final class PreviewSizeHolder2
    {
        public Camera.Size size;
    }
}
