/*
 * Single-method callback with no arguments; CameraInitTask registers a descriptor's instance of it
 * on the current camera object.
 */
package com.talbemex.capture.camera;

public interface CameraReadyListener {
    void onCameraReady();
}
