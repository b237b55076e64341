/*
 * Runs on the camera handler thread. It copies one RAW Image into a reusable ImagePlane array,
 * closes the Image, and publishes the copy as the queue's current frame. Frames left in pending,
 * and any frame displaced from current, go back to the pool through deliverFrame, so plane arrays
 * circulate instead of being reallocated. frameCount counts images held by running tasks, and
 * RawImageListener stops acquiring while it is near the limit.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

import java.nio.ByteBuffer;

public final class RawFrameTask implements Runnable {
    public final RawFrameCallback callback;
    public final Image image;
    public final FrameFormat format;
    public final CaptureResult result;

    public RawFrameTask(RawFrameCallback RawFrameCallback, Image image, FrameFormat frameFormat, CaptureResult captureResult) {
        this.callback = RawFrameCallback;
        this.image = image;
        this.format = frameFormat;
        this.result = captureResult;
    }

    @Override
    public final void run() {
        boolean released = false;
        try {
            // Incremented before any work; `released` ensures the normal path or the exception
            // path decrements it exactly once.
            this.callback.frameCount++;
            // Frames that consumers left in pending are returned to the pool before a buffer is
            // requested, so the pool has arrays available to reuse.
            ImageFrame poll = this.callback.outer.frameProcessor.pending.poll();
            while (poll != null) {
                this.callback.outer.deliverFrame(poll);
                poll = (ImageFrame) this.callback.outer.frameProcessor.pending.poll();
            }
            Image.Plane[] planes = this.image.getPlanes();
            // Stride and dimensions are read here because the Image cannot be read after the close
            // below.
            int rowStride = planes[0].getRowStride();
            int width = this.image.getWidth();
            int height = this.image.getHeight();
            // Plane 0's buffer capacity sizes the pool when it is first created.
            int capacity = planes[0].getBuffer().capacity();
            ImagePlane[] obtainPlanes = Camera2Wrapper2.obtainPlanes(this.callback.outer, this.format, capacity);
            // When no pooled array is available nothing is copied and no frame is published, but
            // the image is still closed.
            if (this.format == FrameFormat.SENSOR_RAW && obtainPlanes != null) {
                for (int i = 0; i < planes.length; i++) {
                    // An empty slot gets a freshly copied buffer, while a filled slot reuses its
                    // existing buffer.
                    if (obtainPlanes[i] == null) {
                        Image.Plane plane = planes[i];
                        ImagePlane newPlane = new ImagePlane(0);
                        newPlane.buffer = ImagePlane.copyBuffer(plane.getBuffer());
                        newPlane.pixelStride = plane.getPixelStride();
                        newPlane.rowStride = plane.getRowStride();
                        obtainPlanes[i] = newPlane;
                    } else {
                        ImagePlane imagePlane = obtainPlanes[i];
                        Image.Plane plane = planes[i];
                        ByteBuffer byteBuffer = imagePlane.buffer;
                        if (byteBuffer != null) {
                            ByteBuffer buffer = plane.getBuffer();
                            // Both buffers are rewound before the copy so it starts at position 0,
                            // and again after it so the pooled buffer is readable from the start.
                            byteBuffer.rewind();
                            buffer.rewind();
                            byteBuffer.put(buffer);
                            byteBuffer.rewind();
                            buffer.rewind();
                        } else {
                            ImagePlane.copyBuffer(plane.getBuffer());
                        }
                        imagePlane.pixelStride = plane.getPixelStride();
                        imagePlane.rowStride = plane.getRowStride();
                    }
                }
            }
            // The Image goes back to the reader only after every plane has been copied.
            this.image.close();
            this.callback.frameCount--;
            released = true;
            if (obtainPlanes != null) {
                ImageFrame imageFrame = new ImageFrame(obtainPlanes, width, height, rowStride, FrameFormat.SENSOR_RAW);
                imageFrame.captureResult = this.result;
                // The swap and drain run under the preview's monitor, the same one used by
                // startPreview, stopPreview and YuvFrameTask.
                synchronized (this.callback.outer) {
                    // swapCurrent installs the new frame and returns the one it replaced, which is
                    // recycled.
                    ImageFrame swapCurrent = this.callback.outer.frameProcessor.swapCurrent(imageFrame);
                    if (swapCurrent != null) {
                        this.callback.outer.deliverFrame(swapCurrent);
                    }
                    for (ImageFrame poll2 = this.callback.outer.frameProcessor.pending.poll(); poll2 != null; poll2 = (ImageFrame) this.callback.outer.frameProcessor.pending.poll()) {
                        this.callback.outer.deliverFrame(poll2);
                    }
                }
            }
        } catch (IllegalStateException e2) {
            // An IllegalStateException, such as one from reading a closed Image, undoes the count
            // and closes the image only if that had not happened yet.
            if (!released) {
                this.callback.frameCount--;
                this.image.close();
            }
        }
    }
}
