/*
 * Fills a caller's buffer with a camera frame's image bytes. The static block loads the native
 * "ImageWatermark" library with the SdkInitProvider context when the class is first used. YUV420
 * frames are copied directly from a byte array or the first plane. For YUV420P, the strides of the
 * first two planes and the chroma dimensions are passed, with all three plane buffers, to the
 * native packYvuInterleaved. Frames in any other format leave the destination rewound but
 * unwritten.
 */
package com.talbemex.dms.internal;

import loader.Log2;

import com.talbemex.capture.camera.FrameFormat;
import com.talbemex.capture.camera.ImageFrame;
import com.talbemex.capture.camera.ImagePlane;

import java.nio.ByteBuffer;

class NV21Helper {

    static {
        Log2.getInstance().loadLibrary(
            SdkInitProvider.instance.context,
            "ImageWatermark");

    }

    public static void disableLogging()
    {
        // Passes level 0 to the native library.
        nativeSetLogLevel(0);
    }

    private static native void nativeSetLogLevel(int aLevel);

    private static native void packYvuInterleaved(
            Object dstBuf,
            Object yBuf,
            Object uBuf,
            Object vBuf,
            int width,
            int height,
            int yPixelStride,
            int yRowStride,
            int halfWidth,
            int halfHeight,
            int uvPixelStride,
            int uvRowStride);

    public static void fillNv21(ImageFrame aFrame, ByteBuffer aDstBuf)
    {
        // Rewinding makes the write start at position 0, and each put then advances the position
        // by the bytes written.
        aDstBuf.rewind();
        if (FrameFormat.YUV420 == aFrame.format ) {
            if (aFrame.planes instanceof byte[]) {
                aDstBuf.put((byte[]) aFrame.planes);
            } else {
                ImagePlane imagePlane = ((ImagePlane[]) aFrame.planes)[0];
                ByteBuffer srcBuf = imagePlane.buffer;
                if (srcBuf != null) {
                    // Rewinding copies the whole plane even if it was read before; the put
                    // consumes the source up to its limit.
                    srcBuf.rewind();
                    aDstBuf.put(srcBuf);
                }
            }
        } else if (FrameFormat.YUV420P == aFrame.format) {
            final ImagePlane planeY = ((ImagePlane[]) aFrame.planes)[0];
            final int pixelStrideA = planeY.pixelStride;
            final int rowStrideA = planeY.rowStride;
            final ImagePlane planeUV = ((ImagePlane[]) aFrame.planes)[1];
            final int pixelStrideB = planeUV.pixelStride;
            final int rowStrideB = planeUV.rowStride;
            final int halfWidth = aFrame.width / 2;
            // Row count of the chroma plane, derived from its buffer size
            final int channelStride2 = planeUV.buffer.capacity() + rowStrideB - pixelStrideB * halfWidth;
            // The last chroma row holds only pixelStride*halfWidth bytes, with no trailing
            // padding. For example, width 640, pixel stride 2, row stride 640 and capacity 239*640
            // + 639 = 153599 give 153599 + 640 - 640 = 153599, and (153599 + 1) / 640 = 240 rows.
            final int halfHeight = (channelStride2 + 1) / rowStrideB;
            packYvuInterleaved(
                    aDstBuf,
                    ((ImagePlane[]) aFrame.planes)[0].buffer,
                    ((ImagePlane[]) aFrame.planes)[1].buffer,
                    ((ImagePlane[]) aFrame.planes)[2].buffer,
                    aFrame.width,
                    aFrame.height,
                    pixelStrideA,
                    rowStrideA,
                    halfWidth,
                    halfHeight,
                    pixelStrideB,
                    rowStrideB);
        }
    }

}
