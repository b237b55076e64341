/*
 * Wraps one frame of pixel data with its size, row stride, format, a mirror flag and optional
 * per-frame gains, offsets and capture metadata. fromImage builds a frame from a camera Image by
 * keeping a reference to each plane's buffer and strides in an ImagePlane array; no pixels are
 * copied. The second constructor swaps in new plane data while carrying over every other field,
 * with the gains and offsets arrays and the capture result shared by reference rather than copied.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

/**
 * Representation of an image frame.
 */
public final class ImageFrame {
    public final FrameFormat format;
    public final Object planes;
    public final int width;
    public final int height;
    public final int rowStride;
    public final boolean flipped;
    public float[] gains;
    public float[] offsets;
    public CaptureResult captureResult;

    public ImageFrame(Object planes, int width, int height, int rowStride, FrameFormat format){
        this.planes = planes;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.format = format;
        this.flipped = false;
    }

    /**
     * Shares gains, offsets and captureResult with the source frame, so writing into one frame's
     * gains array changes the other's too.
     */
    public ImageFrame(Object planes, ImageFrame other){
        this.planes = planes;
        this.width = other.width;
        this.height = other.height;
        this.rowStride = other.rowStride;
        this.format = other.format;
        this.flipped = other.flipped;
        this.gains = other.gains;
        this.offsets = other.offsets;
        this.captureResult = other.captureResult;
    }

    /**
     * Converts a [Image] instance into an ImageFrame.
     *
     * @param image [Image] instance
     * @return ImageFrame
     */
    public static ImageFrame fromImage(Image image) {
        Image.Plane[] nativePlanes = image.getPlanes();

        ImagePlane[] mappedPlanes = new ImagePlane[nativePlanes.length];
        for (int plane = 0; plane < nativePlanes.length; plane++) {
            Image.Plane src = nativePlanes[plane];
            ImagePlane dst = new ImagePlane();

            dst.buffer = src.getBuffer();
            dst.pixelStride = src.getPixelStride();
            dst.rowStride = src.getRowStride();

            mappedPlanes[plane] = dst;
        }

        // The frame-level row stride comes from plane 0 only, and the format is fixed to YUV420P
        // whatever format the Image reports; per-plane strides remain in each ImagePlane.
        return new ImageFrame(mappedPlanes, image.getWidth(), image.getHeight(), nativePlanes[0].getRowStride(), FrameFormat.YUV420P);
    }
}
