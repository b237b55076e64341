/*
 * Creates the process-wide camera object once and registers the descriptor's ready listener on it.
 * It picks the camera2 wrapper unless the descriptor asks for Camera1 or camera2 is unsupported.
 * CameraOverrideState must already exist or the task throws; while its forceCamera1 is still null,
 * the task re-queues itself on the shared executor.
 */
package com.talbemex.capture.camera;

import android.util.Log;

import camera.override.CameraOverrideState;

import app.threading.ExecutorHolder;

public final class CameraInitTask implements Runnable {
    public final CameraDescriptor descriptor;

    public CameraInitTask(CameraDescriptor cameraDescriptor) {
        this.descriptor = cameraDescriptor;
    }

    @Override
    public final void run() {
        CameraDescriptor cameraDescriptor = this.descriptor;
        // attempts counts runs on this descriptor. A rerun is queued only while the count after
        // incrementing is below 2, so a descriptor that starts at 0 gets one retry and then an
        // error log.
        cameraDescriptor.attempts++;
        CameraOverrideState instance = CameraOverrideState.INSTANCE;
        if (instance == null) {
            throw new RuntimeException("CameraApiOverride used without init.");
        } else if (instance.forceCamera1 != null) {
            // Once a camera object exists the run does nothing, so only a run that finds none adds
            // the ready listener.
            if (CameraBase.current == null) {
                if (cameraDescriptor.api != CameraDescriptor.CameraApi.Camera1 && Camera2Wrapper.isCamera2Supported()) {
                    if (CameraBase.current == null) {
                        CameraBase.current = new Camera2Wrapper();
                    }
                } else {
                    if (CameraBase.current == null) {
                        CameraBase.current = new Camera1Wrapper();
                    }
                }
                Log.i("CameraHelper", "Camera: initializeCameraObjects");
                CameraBase current = CameraBase.current;
                if (current != null) {
                    CameraReadyListener readyListener = cameraDescriptor.readyListener;
                    if (readyListener != null) {
                        current.addListener(readyListener);
                    }
                }
            }
        } else if (cameraDescriptor.attempts < 2) {
            ExecutorHolder.getInstance().executor.execute(new CameraInitTask(cameraDescriptor));
        } else {
            Log.e("CameraHelper", "Camera: CameraApiOverride not initialized");
        }
    }
}
