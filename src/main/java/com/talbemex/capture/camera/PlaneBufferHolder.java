package com.talbemex.capture.camera;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Holds a single plane backed by a direct buffer of the given size.
 */
public final class PlaneBufferHolder {
    public final ArrayList<ImagePlane[]> buffers = new ArrayList<>();

    /**
     * The list always starts with exactly one array holding one plane of the given byte size.
     */
    public PlaneBufferHolder(int bytes) {
        ImagePlane imagePlane = new ImagePlane();

        imagePlane.buffer = ByteBuffer.allocateDirect(bytes);

        buffers.add(new ImagePlane[]{imagePlane});
    }
}
