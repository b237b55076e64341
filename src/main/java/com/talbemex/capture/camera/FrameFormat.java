package com.talbemex.capture.camera;

/**
 * The layout of a camera frame's pixels, which tells a reader how to take an {@link ImageFrame}'s planes.
 */
public enum FrameFormat {
    /** The old camera's NV21 preview frame: one byte array, or one plane, with Y and then interleaved VU. */
    YUV420,
    /** A camera2 YUV_420_888 image: three planes (Y, U, V), each with its own pixel and row strides. */
    YUV420P,
    /** A camera2 RAW_SENSOR image: one plane of sensor data. */
    SENSOR_RAW,
}
