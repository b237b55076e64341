package com.talbemex.detector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.FrameLayout;

/**
 * Stand-in for the Talbemex scanner SDK's detector view (vendor SDK, served by no registry).
 * It is an empty view that holds the settings the app gives it (readers, torch, detection on or
 * off, scan area) and answers the camera questions from the platform; it opens no camera and
 * detects nothing by itself. Only the members the app calls are here.
 */
public class DMSDetectorView extends FrameLayout {

    /** Error codes the detector reports; the app maps them by position (see ReportErrorCoroutine). */
    public enum a_2 {
        NONE,
        CAMERA_UNAVAILABLE,
        CAMERA_ERROR,
        CAMERA_PERMISSION_DENIED,
        MICROPHONE_UNAVAILABLE,
        MICROPHONE_ERROR,
        MICROPHONE_PERMISSION_DENIED,
        NETWORK_ERROR,
        INVALID_LICENSE_KEY,
        UNSUPPORTED_DEVICE,
        FAILED_STARTING_CAMERA,
    }

    private String[] symbologies = new String[0];
    private boolean torchOn = false;
    private boolean detectionEnabled = true;
    private RectF scanArea = null;

    public DMSDetectorView(Context context) {
        super(context);
    }

    /** Limits the readers to the given symbology names. */
    public void setSymbologies(String[] names) {
        symbologies = names.clone();
    }

    /** Whether the device has a camera flash to use as torch. */
    public boolean isTorchAvailable() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void setTorch(boolean on) {
        torchOn = on && isTorchAvailable();
    }

    public boolean isDetectionEnabled() {
        return detectionEnabled;
    }

    public void setDetectionEnabled(boolean enabled) {
        detectionEnabled = enabled;
    }

    /**
     * Limits detection to the given area of the preview; null clears it. An empty area can't be
     * applied and returns false.
     */
    public boolean setScanArea(RectF area) {
        if (area != null && area.isEmpty()) {
            return false;
        }
        scanArea = area;
        return true;
    }

    /** Rotation of the rear camera's sensor in degrees; 90, the usual mounting, when unknown. */
    public int getCameraRotation() {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        if (manager != null) {
            try {
                for (String id : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && orientation != null) {
                        return orientation;
                    }
                }
            } catch (Exception e) {
                // no camera information: fall through to the usual mounting
            }
        }
        return 90;
    }
}
