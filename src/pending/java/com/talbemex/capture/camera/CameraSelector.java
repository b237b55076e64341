/*
 * Picks a Camera2 device and checks that it can feed a given output surface. selectCamera walks
 * the camera IDs, loads each into the one reused CameraProperties holder and builds a CameraInfo
 * snapshot from it. It stops at the first back-facing camera and keeps it only if its hardware
 * level is LIMITED, FULL or LEVEL_3. configureSurface selects a camera when none is held, then
 * asks validateSurface; an access error is reported to the Camera2Wrapper held in
 * CameraBase.camera, while an undeterminable answer forces the Camera 1 API, drops a marker file
 * and relaunches the app. SizeComparator orders sizes by pixel area.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;

import camera.override.CameraOverrideState;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

public final class CameraSelector {
    public final int imageFormat = ImageFormat.YUV_420_888;
    /**
     * Selected camera, or null when selection has not run or found no acceptable back-facing
     * device; its properties is the same object as the properties field below.
     */
    public CameraInfo info = null;
    public CameraManager cameraManager = null;
    public CameraProperties properties = null;

    public CameraSelector() {
        final SparseIntArray ORIENTATIONS = new SparseIntArray();
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270); // needed? Consider portrait reverse
    }

    /**
     * Returns None when the stream map accepts the surface. Throws UnsupportedOperationException
     * when the map or surface is null, the surface is not supported, or the device cannot answer,
     * so the caller can fall back to Camera 1. Any other exception becomes Error_Access_Exception.
     */
    public final CameraDescriptor.CameraError validateSurface(final Surface surface) {
        try {
            final StreamConfigurationMap map = info.properties.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null)
                throw new UnsupportedOperationException();
            else if (surface == null)
                throw new UnsupportedOperationException();
            else {
                // Some devices throw from isOutputSupportedFor; that is logged and then treated
                // the same as an unsupported surface.
                try {
                    if (map.isOutputSupportedFor(surface))
                        return CameraDescriptor.CameraError.None;
                } catch (UnsupportedOperationException e) {
                    Log.i("com.talbemex.capture.camera.c", "Device does not implement isOutputSupportedFor()");
                }
            }
            // Surface not supported or support could not be determined
            throw new UnsupportedOperationException();

        } catch (Exception e) {
            // The outer catch also sees the exceptions thrown just above, so they are rethrown
            // here instead of being turned into an access error.
            if (e instanceof UnsupportedOperationException) throw e;
            return CameraDescriptor.CameraError.Error_Access_Exception;
        }
    }

    /**
     * Selects the camera if needed and checks that it can output to the given surface.
     * If support for the surface cannot be determined, the Camera 1 API is forced and the
     * application is restarted.
     *
     * @param surface the output surface
     * @return true if the configuration was accepted, false otherwise
     */
    public final boolean configureSurface(final Surface surface) {
        // Stays false if no camera can be selected, or if the Camera 1 fallback below finds no
        // launch intent.
        boolean ret = false;

        // Try to acquire CameraInfo even if we failed earlier
        if ((null == info) || (null == info.properties.characteristics))
            selectCamera();

        if (null != info) {
            try {

                // An UnsupportedOperationException from here skips the error report and goes
                // straight to the Camera 1 fallback in the catch.
                final CameraDescriptor.CameraError error = validateSurface(surface);
                // Without a Camera2Wrapper to report to, the error is not reported but the method
                // still returns false.
                if (CameraDescriptor.CameraError.None != error) {
                    // Device not capable of configuration...
                    Camera2Wrapper camera = (Camera2Wrapper) CameraBase.camera;
                    if (null != camera) {
                        camera.handleError(null, error);
                    }
                    return false;
                }
                ret = true;
            } catch (UnsupportedOperationException e) {
                // Sets the in-memory override flag; without an initialized override state the
                // fallback stops with a RuntimeException.
                if (CameraOverrideState.INSTANCE == null)
                    throw new RuntimeException("CameraApiOverride used without init.");
                else
                    CameraOverrideState.INSTANCE.forceCamera1 = Boolean.TRUE;

                // Marker file in the app's private files directory; the restart below ends this
                // process, so the file is what outlasts it. Creation failures are ignored and the
                // restart still goes ahead.
                File forceAPI1File = new File(SdkInitProvider.instance.context.getFilesDir().getPath() + "/forceCamera1API");

                try {
                    forceAPI1File.setWritable(true);
                    forceAPI1File.createNewFile();
                } catch (IOException e2) {}

                // Relaunches the app's own launcher activity and then kills the current process;
                // with no launch intent the method falls through and returns false.
                Intent launchIntent = SdkInitProvider.instance.context.getPackageManager().getLaunchIntentForPackage(SdkInitProvider.instance.context.getPackageName()); // TODO: enclose all of this in nested try/catch blocks...
                if (null != launchIntent) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SdkInitProvider.instance.context.startActivity(launchIntent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
        return ret;
    }

    /**
     * Resets info and searches again on each call, reusing the cached CameraProperties and
     * CameraManager; returns whether an acceptable camera was found.
     */
    public final boolean selectCamera() {
        if (null == properties) {
            properties = new CameraProperties();
        }
        // Lazy instance implementation - needs re-factoring:
        info = null;

        if (null == cameraManager) {
            cameraManager = (CameraManager) SdkInitProvider.instance.context.getSystemService(Context.CAMERA_SERVICE);
        }
        if (null != cameraManager) {
            try {

                if (null == info) { // For now - we only have one implementation.
                    CameraInfo tmpInfo;
                    // Cameras are examined in the order the manager lists them; each one
                    // overwrites the shared properties, so after a search without a match the
                    // holder describes the last camera examined.
                    for (String camId : cameraManager.getCameraIdList()) { // Pick the first back-facing device
                        // Cleared first so a failed lookup leaves no stale ID behind.
                        properties.cameraId = null;
                        try {
                            properties.characteristics = cameraManager.getCameraCharacteristics(camId);
                            properties.cameraId = camId;
                        } catch (CameraAccessException e) {
                            properties.characteristics = null;
                            throw e;
                        }
                        tmpInfo = new CameraInfo(properties); // Note: this may throw an exception.

                        // Only the first back-facing camera is considered; later cameras are not
                        // examined even if this one fails the level check below.
                        if (tmpInfo.lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            info = tmpInfo;
                            break;
                        }
                    }
                    if (null != info) {
                        // Any level other than these three, including LEGACY, rejects the camera,
                        // so selection returns false.
                        final boolean accept = (info.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) ||
                                (info.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) ||
                                (info.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
                        if (!accept) {
                            info = null;
                        }
                    }
                }
            } catch (CameraAccessException e) {
                // No camera selected
            } catch (IllegalArgumentException ireA) {
                // No camera selected
            }
        } else {
            // Without a camera service the error goes to the Camera2Wrapper if one exists; info
            // stays null and false is returned.
            Camera2Wrapper camera = (Camera2Wrapper) CameraBase.camera; // Report back to caller
            if (null != camera) {
                camera.handleError(null, CameraDescriptor.CameraError.Error_Camera_Not_Available);
            }
        }
        return null != info;
    }

    /**
     * Orders sizes by pixel area, ignoring aspect ratio: 1600x900 and 1200x1200 both have
     * 1,440,000 pixels and compare as 0.
     */
    public static final class SizeComparator
            implements Comparator<Size> {
        @Override
        public final int compare(final Size lhs, final Size rhs) {
            // Products are computed as long because width times height can exceed the int range;
            // 1920x1080 against 1280x720 gives 2073600 minus 921600, whose signum is 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Snapshot of one camera's characteristics taken at construction; missing values fall back to
     * defaults, and it keeps a reference to the shared, mutable properties holder rather than a
     * copy.
     */
    public static final class CameraInfo {
        public final CameraProperties properties;
        public final Rect activeArraySize;
        public Integer maxSensitivity;
        public final int hardwareLevel;
        public final boolean flashAvailable;
        public final boolean hasEdgeOff; // Edge Removal (removal of Edge enhancement)
        public final Integer maxAfRegions;
        public final Integer maxAeRegions;
        public final Integer maxAwbRegions;
        public final int sensorOrientation;
        public final int lensFacing;
        public final Range<Integer> sensitivityRange;

        public CameraInfo(final CameraProperties properties) {
            this.properties = properties;

            // These four stay null when the key or the characteristics are absent.
            activeArraySize = properties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            maxAfRegions = properties.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            maxAeRegions = properties.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            maxAwbRegions = properties.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);

            // Default to the legacy hardware level:
            final CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
            // Defaults to LEGACY when the characteristics or the key are missing, a level that
            // selectCamera then rejects.
            Integer level = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
            if (null != properties.characteristics) {
                level = properties.characteristics.get(key);
                if (null == level) {
                    level = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                }
            }
            hardwareLevel = level;

            sensitivityRange = properties.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);

            // A positive debugLevel caps sensitivity at that percentage of the upper bound: upper
            // 3200 with debugLevel 50 gives 3200 times 50 over 100, which is 1600 after truncation
            // to int. With no range, maxSensitivity stays null.
            if (sensitivityRange != null) {
                if (Camera2Wrapper.debugLevel > 0) {
                    maxSensitivity = (int) (((float) sensitivityRange.getUpper()) * ((float) Camera2Wrapper.debugLevel) / 100.0f);
                } else {
                    maxSensitivity = sensitivityRange.getUpper();
                }
            }

            final CameraCharacteristics.Key<Boolean> key2 = CameraCharacteristics.FLASH_INFO_AVAILABLE;
            // Missing flash information counts as no flash.
            Boolean flash = Boolean.FALSE;
            if (null != properties.characteristics) {
                flash = properties.characteristics.get(key2);
                if (null == flash) {
                    flash = Boolean.FALSE;
                }
            }
            flashAvailable = flash;

            // Check whether edge mode OFF (0) is among the available edge modes
            final CameraCharacteristics.Key<int[]> edgeKey = CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES;
            boolean edgeOff = false;
            if (null != properties.characteristics) {
                // Any exception while reading the modes leaves edgeOff false.
                try {
                    int[] value = properties.characteristics.get(edgeKey);
                    if (null != value) {
                        for (int entry : value) {
                            if (0 == entry) {
                                edgeOff = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            hasEdgeOff = edgeOff;

            Integer so = properties.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = (null!=so) ? so : 0;
            final CameraCharacteristics.Key<Integer> lfKey = CameraCharacteristics.LENS_FACING;
            // A missing lens facing becomes 0, which is LENS_FACING_FRONT, so such a camera is
            // never picked as back-facing.
            Integer lf = 0;
            if (null != properties.characteristics) {
                lf = properties.characteristics.get(lfKey);
                if (null == lf) {
                    lf = 0;
                }
            }
            lensFacing = lf;
        }
    }

    /**
     * Mutable holder for one camera ID and its characteristics; get returns null rather than
     * failing when no characteristics are loaded.
     */
    public static final class CameraProperties {
        public String cameraId;
        public CameraCharacteristics characteristics;

        public final <T> T get(CameraCharacteristics.Key<T> key) {
            return (null != characteristics) ? characteristics.get(key) : null;
        }
    }
}
