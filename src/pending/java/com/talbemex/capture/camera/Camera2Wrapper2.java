/*
 * Preview view that, when camera2 is usable, drives the shared Camera2Wrapper instead of its
 * superclass. configureCamera picks a preview size nearest the screen's pixel count, applies a
 * semicolon-separated settings string, creates the YUV reader and an optional RAW reader, and
 * installs YuvFrameCallback and RawFrameCallback as the wrapper's active and queued operations.
 * Reader listeners hand images to those callbacks, which post tasks onto this view's camera
 * HandlerThread. RAW tasks copy planes into arrays taken from bufferPool through obtainPlanes and
 * give them back through deliverFrame. initialize must enable camera2 before startPreview or
 * stopPreview use frameProcessor, and releaseCamera undoes what configureCamera set up.
 */
package com.talbemex.capture.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.talbemex.dms.internal.SdkInitProvider;

import core.SdkState;
import display.DisplayInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;

class Camera2Wrapper2 extends BaseCameraView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Taken from CameraBase.current by configureCamera; releaseCamera closes the camera but keeps
     * this reference.
     */
    public Camera2Wrapper camera;
    /**
     * The thread and its handler run the YUV and RAW frame tasks; configureCamera creates them
     * lazily and releaseCamera quits the thread and clears both.
     */
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    /**
     * The worker is started by initialize and by each successful startPreview, and is stopped
     * through its queue's flag and semaphore.
     */
    public ProcessingThread processingThread = null;
    /**
     * Set to the shared FrameQueue.INSTANCE only in initialize, on the same branch that sets
     * camera2Enabled, so the camera2 paths of startPreview and stopPreview always see it non-null.
     */
    public FrameQueue frameProcessor = null;
    /**
     * Pool of recycled RAW plane arrays, created on the first SENSOR_RAW request in obtainPlanes;
     * every access to its list synchronizes on the pool itself.
     */
    public PlaneBufferHolder bufferPool = null;


    public Camera2Wrapper2(Context context) {
        super(context);
        // Each constructor runs initialize right after the superclass, so the camera2 decision is
        // made once, when the view is built.
        this.initialize();
    }

    public Camera2Wrapper2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initialize();
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public synchronized boolean startPreview() {
        // With camera2 enabled, the worker started earlier is stopped and the shared queue is
        // reset before reconfiguring, so frames from a previous session are neither current nor
        // pending.
        if (this.camera2Enabled) {
            if (this.processingThread != null) {
                stopProcessingThread();
            }
            this.frameProcessor.stopped = false;
            this.frameProcessor.current = null;
            this.frameProcessor.pending.clear();
            // On success a new worker starts and false is returned without calling the superclass;
            // if configuration fails, control falls through to the superclass preview.
            if (configureCamera()) {
                this.processingThread = new ProcessingThread();
                this.processingThread.start();
                return false;
            }
        }
        return super.startPreview();
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public synchronized void stopPreview() {
        // The worker is stopped first, then the queue's stopped flag is put back to false so a
        // later startPreview can reuse the queue, and only then is the camera released.
        if (this.camera2Enabled) {
            stopProcessingThread();
            this.frameProcessor.stopped = false;
            this.frameProcessor.current = null;
            this.frameProcessor.pending.clear();
            releaseCamera();
        } else {
            super.stopPreview();
        }
    }

    // Returns the frame's planes to the buffer pool for reuse.
    public final void deliverFrame(ImageFrame frame) {
        // The pool is read once into a local. If no RAW frame was ever requested the pool is null
        // and the frame is simply dropped; otherwise its arrays go to the end of the list, while
        // obtainPlanes takes from the front.
        PlaneBufferHolder bufferHolder = this.bufferPool;
        if (bufferHolder != null) {
            ImagePlane[] imagePlaneArr = (ImagePlane[]) frame.planes;
            synchronized (bufferHolder) {
                bufferHolder.buffers.add(imagePlaneArr);
            }
        }
    }

    public final void stopProcessingThread() {
        if (this.processingThread != null) {
            // Both the thread and its queue are flagged, and the semaphore gets one permit so a
            // worker blocked waiting for a frame wakes up and sees the stop.
            this.processingThread.stopRequested = true;
            FrameQueue queue = this.processingThread.queue;
            queue.stopped = true;
            queue.semaphore.release();
            try {
                // Waits at most 500 ms; the reference is cleared in finally, so it is dropped even
                // on timeout or interruption.
                this.processingThread.join(500);
            } catch (InterruptedException e) {
            } finally {
                this.processingThread = null;
            }
        }
    }

    public final void initialize() {
        // camera2 is enabled only outside the layout editor, when a camera object exists, is a
        // Camera2Wrapper and camera2 is supported; in every other case all later calls take the
        // superclass paths.
        if (!isInEditMode() && CameraBase.current != null) {
            if (CameraBase.current instanceof Camera2Wrapper) {
                if (Camera2Wrapper.isCamera2Supported() && CameraBase.current != null) {
                    // Registering itself as the texture listener lets onSurfaceTextureAvailable
                    // trigger a camera open when the texture appears.
                    setSurfaceTextureListener(this);
                    this.frameProcessor = FrameQueue.INSTANCE;
                    this.processingThread = new ProcessingThread();
                    this.processingThread.start();
                    this.ownsSurfaceListener = true;
                    this.camera2Enabled = true;
                }
            }
        }
    }

    public final boolean configureCamera() {
        // Starts as true and is set to false on each failing branch; the result is stored in
        // cameraConfigured, which onSurfaceTextureAvailable checks.
        boolean configured = true;
        int i = Camera2Wrapper.debugLevel;
        this.camera = (Camera2Wrapper) CameraBase.current;
        if (this.camera == null) {
            return false;
        }
        // The listener is added on every call and releaseCamera removes it.
        this.camera.addListener(this.cameraListener);
        // The camera thread is created once and reused until releaseCamera quits it.
        if (this.cameraThread == null) {
            this.cameraThread = new HandlerThread("com.talbemex.capture.camera.e");
            this.cameraThread.start();
            this.cameraHandler = new Handler(this.cameraThread.getLooper());
        }
        // The wrapper holds the texture only weakly, and the preview Surface below is built from
        // it, so the texture must still be alive at this point.
        this.camera.surfaceTextureRef = new WeakReference<>(this.surfaceTexture);
        Camera2Wrapper c2 = this.camera;
        CameraDescriptor d = c2.descriptor;
        // Both callbacks get the wrapper's maxImages. YUV becomes the active operation and RAW the
        // queued one, which is what YuvImageListener and RawImageListener read.
        YuvFrameCallback yuvFrameCallback = new YuvFrameCallback(this, c2.maxImages, d);
        RawFrameCallback rawFrameCallback = new RawFrameCallback(this, c2.maxImages);
        c2.activeOperation = yuvFrameCallback;
        c2.queuedOperation = rawFrameCallback;
        CameraBase current = (Camera2Wrapper) CameraBase.current;
        Size rawSize = null;
        if ((current != null ? current.descriptor : null) != null) {
            // The preview Surface is built once per wrapper and reused by later configurations.
            if (c2.previewSurface == null) {
                c2.previewSurface = new Surface(c2.surfaceTextureRef.get());
            }
            Surface surface = c2.previewSurface;
            CameraConfig config = Camera2Wrapper.config;
            // Configuration fails when no camera is selected for this surface.
            if (config.selectCamera(surface)) {
                CameraConfig.CameraInfo selected = config.selectedCamera;
                String cameraId = selected != null ? selected.characteristics.id : null;
                if (cameraId != null) {
                    Integer.decode(cameraId);
                    SdkState.getInstance();
                    Point screenSize = DisplayInfo.getInstance().provider.getScreenSize(false);
                    Size bestSize = null;
                    CameraConfig.CameraInfo info = config.selectedCamera;
                    if (info != null) {
                        StreamConfigurationMap map = info.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (map != null) {
                            Size[] outputSizes = map.getOutputSizes(config.outputFormat);
                            Size target = new Size(screenSize.x, screenSize.y);
                            if (outputSizes.length != 0) {
                                bestSize = outputSizes[0];
                                if (outputSizes.length != 1) {
                                    // Pick the output size whose pixel count is closest to the screen's
                                    int bestDiff = Integer.MAX_VALUE;
                                    for (Size candidate : outputSizes) {
                                        int diff = Math.abs(candidate.getHeight() * candidate.getWidth()
                                                - target.getHeight() * target.getWidth());
                                        if (bestDiff > diff) {
                                            bestSize = candidate;
                                            bestDiff = diff;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Falls back to the screen size when there is no selected camera, no stream
                    // map, or no output sizes.
                    CameraBase.previewSize = bestSize != null ? new Point(bestSize.getWidth(), bestSize.getHeight()) : screenSize;
                    CameraConfig.CameraInfo selectedAgain = config.selectedCamera;
                    String cameraIdAgain = selectedAgain != null ? selectedAgain.characteristics.id : null;
                    if (cameraIdAgain != null) {
                        Integer.decode(cameraIdAgain);
                        // A null settings string skips all parsing and leaves lastIso and
                        // rawEnabled as they were.
                        String settings = (String) CameraDescriptor.getSetting("");
                        if (settings != null) {
                            // Settings are "key=value" pairs separated by ';'
                            for (String entry : settings.split(";")) {
                                // Example: "sensitivityThreshold=800;imageFormat=raw" sets lastIso
                                // and debugLevel to 800, then enables raw only if the descriptor's
                                // API is Camera2_Raw. An entry without '=' splits into one part
                                // and is skipped, as is any unrecognized key.
                                String[] parts = entry.split("=");
                                String key = parts[0];
                                if (key != null && parts.length > 1 && parts[1] != null) {
                                    if (key.contentEquals("sensitivityThreshold")) {
                                        String value = parts[1];
                                        try {
                                            // The same value goes into both fields; a non-numeric
                                            // value throws before the assignment, so both keep
                                            // their old values and only the error is logged.
                                            c2.lastIso = Camera2Wrapper.debugLevel = Integer.parseInt(value);
                                        } catch (Exception e) {
                                            Log.e("com.talbemex.capture.camera.Camera2Wrapper",
                                                    "Failed to parse camera2 settings");
                                        }
                                    } else if (parts[0].contentEquals("imageFormat")) {
                                        String value = parts[1];
                                        try {
                                            c2.rawEnabled = value.contentEquals("raw");
                                            // rawEnabled stays true only when the value is exactly
                                            // raw and the API is Camera2_Raw; if the key appears
                                            // more than once, the last entry decides.
                                            c2.rawEnabled = c2.rawEnabled & c2.descriptor.api == CameraDescriptor.CameraApi.Camera2_Raw;
                                        } catch (Exception e) {
                                            Log.e("com.talbemex.capture.camera.Camera2Wrapper",
                                                    "Failed to parse camera2 settings");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Point previewSize = CameraBase.previewSize;
                    // The YUV reader uses the chosen preview size and holds up to 4 images.
                    c2.yuvReader = ImageReader.newInstance(previewSize.x, previewSize.y, 35, 4);
                    // Reader callbacks run on the wrapper's backgroundHandler; the frame callbacks
                    // then move the work to this view's cameraHandler.
                    c2.yuvReader.setOnImageAvailableListener(new YuvImageListener(c2), c2.backgroundHandler);
                    if (c2.rawEnabled) {
                        CameraConfig.CameraInfo rawInfo = config.selectedCamera;
                        if (rawInfo != null) {
                            StreamConfigurationMap map = rawInfo.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            if (map != null) {
                                // Picks the largest format-32 output size according to
                                // SizeComparator.
                                rawSize = Collections.max(Arrays.asList(map.getOutputSizes(32)), new CameraConfig.SizeComparator());
                            }
                        }
                        if (rawSize != null) {
                            // The RAW reader is created only when a size was found, and holds at
                            // most 2 images.
                            c2.rawReader = ImageReader.newInstance(rawSize.getWidth(), rawSize.getHeight(), 32, 2);
                            c2.rawReader.setOnImageAvailableListener(new RawImageListener(c2), c2.backgroundHandler);
                        }
                    }
                    // A scanner connection is opened on each successful configuration;
                    // releaseCamera disconnects it and clears it.
                    c2.mediaScanner = new MediaScannerConnection(SdkInitProvider.instance.context, new MediaScanClient(c2));
                    c2.mediaScanner.connect();
                } else {
                    configured = false;
                }
            } else {
                configured = false;
            }
        } else {
            configured = false;
        }
        this.cameraConfigured = configured;
        return configured;
    }

    public final void releaseCamera() {
        if (this.camera != null) {
            this.camera.close();
            // Clearing the shared config's surface and selected camera makes the next
            // configureCamera select a camera again.
            Camera2Wrapper.config.surface = null;
            Camera2Wrapper.config.selectedCamera = null;
            if (this.camera.mediaScanner != null) {
                this.camera.mediaScanner.disconnect();
                this.camera.mediaScanner = null;
            }
            this.camera.removeListener(this.cameraListener);
        }
        if (this.cameraHandler != null) {
            // The self-removing task is posted before the handler reference is dropped. quitSafely
            // below still runs tasks that are already queued, including this one, before the
            // thread ends.
            this.cameraHandler.post(new RemoveCallbacksTask(this.cameraHandler));
            this.cameraHandler = null;
        }
        if (this.cameraThread != null) {
            this.cameraThread.quitSafely();
            this.cameraThread = null;
        }
        // Cleared so the next available texture opens the camera again.
        this.cameraConfigured = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        super.onSurfaceTextureAvailable(surfaceTexture, i, i2);
        // cameraConfigured prevents a second open when the texture comes back after a successful
        // configuration; onSurfaceTextureDestroyed clears it so the next texture triggers a new
        // open.
        if (!this.cameraConfigured) {
            openCamera();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureDestroyed(surfaceTexture);
        this.cameraConfigured = false;
        // Returning true tells TextureView it may release the SurfaceTexture.
        return true;
    }

    /**
     * Returns a recycled plane array for SENSOR_RAW, or null for any other format or when the pool
     * is empty. The size argument is used only when the pool is first created.
     */
    public static ImagePlane[] obtainPlanes(Camera2Wrapper2 preview, FrameFormat format, int size) {
        ImagePlane[] obtainPlanes = null;
        if (format == FrameFormat.SENSOR_RAW) {
            if (preview.bufferPool == null) {
                preview.bufferPool = new PlaneBufferHolder(size);
            }
            PlaneBufferHolder bufferHolder = preview.bufferPool;
            synchronized (bufferHolder) {
                if (!bufferHolder.buffers.isEmpty()) {
                    obtainPlanes = (ImagePlane[]) bufferHolder.buffers.remove(0);
                }
            }
        }
        return obtainPlanes;
    }
}
