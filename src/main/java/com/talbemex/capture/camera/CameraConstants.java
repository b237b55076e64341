/*
 * Holds the package's default buffer count as a shared constant.
 */
package com.talbemex.capture.camera;

public final class CameraConstants {
    public static final int DEFAULT_BUFFER_COUNT = 7;
}
