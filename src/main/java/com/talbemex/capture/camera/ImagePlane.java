/*
 * Holds one plane's byte buffer with its pixel and row strides, as filled per plane by
 * ImageFrame.fromImage. copyBuffer gives a plane its own direct copy of a buffer.
 */
package com.talbemex.capture.camera;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Maps a plane of image data along with its pixel and row strides.
 */
public final class ImagePlane {
    public ByteBuffer buffer;
    public int pixelStride;
    public int rowStride;

    public ImagePlane() {
    }

    public ImagePlane(ByteBuffer buffer, int pixelStride, int rowStride) {
        this.buffer = buffer;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }

    /**
     * Rewinds src, copies from position zero up to its limit into a new direct buffer sized to its
     * capacity, then rewinds both so each reads from the start; null gives null.
     */
    public static ByteBuffer copyBuffer(ByteBuffer src) {
        if (src != null) {
            ((Buffer) src).rewind();

            ByteBuffer dst = ByteBuffer.allocateDirect(src.capacity());
            dst.put(src);
            ((Buffer) dst).rewind();

            ((Buffer) src).rewind();

            return dst;
        } else {
            return null;
        }
    }

    public ImagePlane(int unused) {
    }
}
