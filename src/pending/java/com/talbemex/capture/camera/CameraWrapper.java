/*
 * Drives the legacy android.hardware.Camera API for camera 0 from a dedicated HandlerThread.
 * Public methods post numbered messages through sendCommand; the worker's Handler maps each number
 * to an internal command, and handleCommand runs it against a three-state machine of idle, open
 * and previewing. Messages sent before the looper is ready wait in a queue and are flushed in
 * order once the Handler exists. Configure opens and sets up the camera, start begins preview, and
 * close releases it and signals a semaphore that releaseHandleInternal blocks on. The cached
 * Parameters, preview size and the torch and focus flags kept on the wrapper are what the getters
 * return.
 */
package com.talbemex.capture.camera;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

/**
 * Camera wrapper built on the android.hardware.Camera API
 */
@SuppressWarnings({"ConstantConditions", "deprecation"})
public final class CameraWrapper extends CameraBase implements android.hardware.Camera.AutoFocusCallback {
    // Cached value of the currently set display orientation
    public static int displayOrientation = -1;

    // Preview frame callback installed on the camera
    public final PreviewFrameCallback previewCallback;

    // Set when a one-shot auto focus should restore the saved focus mode once it completes
    public boolean autoFocusPending;

    // Indicates that the auto focus mode is supported by the platform camera driver
    public boolean autoFocusSupported;

    // Flag that indicates whether we've successfully "opened" the camera and acquired a camera handle
    public boolean opened;

    // Pixel format information for the camera's currently selected format
    public PixelFormat pixelFormat;

    // The current camera instance, if "open"
    public android.hardware.Camera camera;

    // Preview size of the opened camera
    public android.hardware.Camera.Size previewSize;

    // Set when the preview session is started and cleared when the preview session is stopped
    public boolean previewing;

    // Set if torch mode is supported by the current camera via the platform API's
    public boolean torchSupported;

    // The worker thread that services asynchronous camera commands
    public final CameraWorkerThread workerThread;

    // The most recent parameters instance read from or applied to the camera
    public android.hardware.Camera.Parameters parameters;

    // Focus mode to restore once the one-shot auto focus completes
    public String savedFocusMode;

    // True whenever the flash mode needs to be updated
    public boolean flashModePending = false;

    // True if flash is enabled
    public boolean torchEnabled = false;

    //
    // Represents some task to run on the worker thread
    //
    public static final class CameraCommand {
        /**
         * Holds the outside message number that callers pass to sendCommand, not one of the
         * internal MSG_ constants; the number is translated when the message reaches the Handler.
         */
        public final int what;
        public final Object arg;

        public CameraCommand(int what, Object arg){
            this.what = what;
            this.arg = arg;
        }
    }

    //
    // Work thread that services asynchronous calls from the UI thread by marshaling them onto a well-known thread
    //
    public static final class CameraWorkerThread extends HandlerThread {
        /**
         * Internal command codes passed to handleCommand. They differ from the message numbers
         * that callers send: the Handler maps message 11 to MSG_TORCH, 7 to MSG_CLOSE, 4 to
         * MSG_CONFIGURE, and so on.
         */
        private static final int MSG_CONFIGURE = 0,
                MSG_START = 1,
                MSG_ORIENTATION = 2,
                MSG_SCHEDULE_FRAME_CALLBACK = 3,
                MSG_FOCUS_TRIGGER = 4,
                MSG_FOCUS_AUTO = 5,
                MSG_TORCH = 6,
                MSG_STOP = 7,
                MSG_CLOSE = 8;

        /**
         * Idle means no camera is held, open means a camera is held without preview, and preview
         * means startPreview was attempted.
         */
        private static final int STATE_IDLE = 0,
                STATE_OPEN = 1,
                STATE_PREVIEW = 2;

        /**
         * Stays null until onLooperPrepared runs on the worker thread; it is read and written only
         * while handlerLock is held.
         */
        public Handler handler;
        public final Semaphore handlerLock;
        public final CameraWrapper owner;
        /**
         * Collects commands sent before the Handler exists, in send order; onLooperPrepared drains
         * it.
         */
        public final ConcurrentLinkedQueue<CameraCommand> pendingCommands;
        /**
         * Changed only by handleCommand, and it decides which commands the current call acts on.
         */
        public int state;

        /**
         * Dispatches on the current state first and then on the command; a command with no case in
         * the current state is dropped, so MSG_START while idle does nothing. success marks that
         * configure opened the camera, or that close already dealt with its semaphore, and drives
         * the cleanup at the end of configure and the semaphore release at the bottom.
         */
        public static void handleCommand(CameraWorkerThread workerThread, int what, Object arg) {
            final CameraWrapper owner = workerThread.owner;
            boolean success = false;

            switch(workerThread.state) {
                case STATE_IDLE:
                    switch (what) {
                        case MSG_CONFIGURE:
                            // A null holder skips configure entirely and leaves the state idle.
                            if (arg != null) {
                                SurfaceTexture surfaceTexture = ((TextureHolder) arg).texture;

                                // Each failure path breaks out of this block to the cleanup below,
                                // which releases any camera that was opened partway.
                                openCamera:
                                {
                                    // An already-open camera counts as success, so the state still
                                    // moves to open.
                                    if (owner.camera != null) {
                                        Log.e("CameraWrapper", "Attempting to open camera that is already open.");
                                        success = true;
                                        break openCamera;
                                    }
                                    owner.handler = null;

                                    // If the device reports no camera feature, the retry loop is
                                    // skipped and the code falls through to the "Couldn't acquire
                                    // camera" error.
                                    if (SdkInitProvider.instance.context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                                        // Allow up to 3 attempts to open the camera
                                        for (int attempt = 0; attempt < 3; attempt++) {
                                            try {
                                                // Only the camera at index 0 is opened
                                                owner.camera = android.hardware.Camera.open(0);
                                            } catch (Exception ignored) {
                                            }

                                            // If open threw, camera stays null, and the attempt
                                            // ends with the one-second sleep below; three failed
                                            // attempts therefore take about three seconds before
                                            // the error is reported.
                                            if (owner.camera != null) {
                                                android.hardware.Camera.Parameters parameters;
                                                try {
                                                    // A failure here breaks out with camera still set,
                                                    // so the cleanup below releases it and the "Couldn't
                                                    // acquire camera" path is not reached.
                                                    parameters = (android.hardware.Camera.Parameters) CameraDescriptor.normalizeParameters(owner.camera.getParameters());
                                                } catch (Exception e) {
                                                    Log.e("CameraWrapper", "Error getting camera parameters");
                                                    owner.reportError(CameraDescriptor.CameraError.Error_Configuration_Failed);
                                                    break openCamera;
                                                }

                                                // isFocusModeSupported re-reads the parameters from
                                                // the camera and overwrites owner.parameters, but
                                                // only the local copy read above gets changed and
                                                // applied.
                                                if (owner.isFocusModeSupported(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                                    parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                                                }

                                                // Filled from the preview format; its bitsPerPixel
                                                // later sizes the preview callback buffers.
                                                owner.pixelFormat = new PixelFormat();
                                                PixelFormat.getPixelFormatInfo(parameters.getPreviewFormat(), owner.pixelFormat);

                                                try {
                                                    owner.camera.setParameters(parameters);
                                                } catch (Exception e) {
                                                    Log.e("CameraWrapper", "Exception while setting camera parameters, params: " + parameters.flatten(), e);
                                                    owner.reportError(CameraDescriptor.CameraError.Error_Configuration_Failed);
                                                    break openCamera;
                                                }

                                                // Applied in its own setParameters after the main
                                                // set has succeeded, so a driver that rejects this
                                                // key only loses the denoise setting, and the catch
                                                // lets setup continue.
                                                try {
                                                    parameters.set("denoise", "denoise-off");
                                                    owner.camera.setParameters(parameters);
                                                } catch (Throwable t) {
                                                    // Ignore the exception if this is not supported
                                                    Log.e("CameraWrapper", "Exception while setting denoise parameter, ignoring the exception & continuing", t);
                                                }

                                                owner.updateDisplayOrientation();

                                                // On IOException an error is reported only if this
                                                // texture is still the wrapper's current one, so a
                                                // surface that has since been replaced fails
                                                // quietly; either way the cleanup releases the
                                                // camera.
                                                try {
                                                    owner.camera.stopPreview();
                                                    owner.camera.setPreviewTexture(surfaceTexture);
                                                } catch (IOException e) {
                                                    if (owner.textureRef.get() == surfaceTexture) {
                                                        owner.reportError(CameraDescriptor.CameraError.Error_IO_Exception);
                                                        e.printStackTrace();
                                                    }
                                                    break openCamera;
                                                }

                                                // Re-reads the parameters after all sets so the
                                                // cached preview size, focus support and torch flags
                                                // reflect what the driver actually accepted.
                                                android.hardware.Camera.Parameters currentParameters = owner.getCameraParameters();
                                                currentParameters.getPreviewFormat();
                                                owner.previewSize = currentParameters.getPreviewSize();
                                                // Gates both focus commands handled during preview.
                                                owner.autoFocusSupported = owner.isFocusModeSupported(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO);

                                                // An exception or a null flash mode list both leave
                                                // the torch reported as unsupported.
                                                boolean torchSupported = false;
                                                try {
                                                    List<String> flashModes = currentParameters.getSupportedFlashModes();
                                                    if (flashModes != null && flashModes.contains(android.hardware.Camera.Parameters.FLASH_MODE_TORCH)) {
                                                        torchSupported = true;
                                                    }
                                                } catch (Exception e) {
                                                }

                                                owner.torchSupported = torchSupported;
                                                owner.opened = true;
                                                owner.parameters = currentParameters;

                                                // Listeners run on the worker thread, and exceptions
                                                // are swallowed so one failing listener cannot undo
                                                // an otherwise successful open.
                                                for (CameraReadyListener listener : owner.readyListeners.keySet()) {
                                                    try {
                                                        listener.onCameraReady();
                                                    } catch (Exception ignored) {
                                                    }
                                                }

                                                success = true;
                                                break openCamera;
                                            }

                                            // Sleep for 1 second and then retry
                                            try {
                                                // An interrupt only cuts the wait short; the loop
                                                // still goes on to the next attempt.
                                                Thread.sleep(1000);
                                            } catch (InterruptedException ignored) {
                                            }
                                        }
                                    }

                                    // Reached when all three attempts return no camera or the
                                    // camera feature is missing; success and the other failures
                                    // break out of the block before this point.
                                    Log.e("CameraWrapper", "Couldn't acquire camera");
                                    owner.torchSupported = false;
                                    owner.reportError(CameraDescriptor.CameraError.Error_No_Cameras_Available);
                                }

                                // On failure the half-opened camera is released and the static
                                // orientation reset to -1, so the next successful open sets the
                                // display orientation again; clearing parameters makes
                                // getPreviewSize return null.
                                if (success) {
                                    workerThread.state = STATE_OPEN;
                                } else if (owner.camera != null) {
                                    owner.camera.release();
                                    owner.camera = null;
                                    displayOrientation = -1;
                                    owner.parameters = null;
                                }
                            }

                            break;
                        // While idle the camera is normally null, so applyFlashMode returns early
                        // with flashModePending still true; MSG_START later applies the request
                        // once preview is running.
                        case MSG_TORCH:
                            if (arg != null) {
                                boolean enable = (Boolean)arg;
                                owner.torchEnabled = enable;
                                owner.flashModePending = true;
                                owner.applyFlashMode();
                            }
                            break;
                    }
                    break;
                case STATE_OPEN:
                    switch (what) {
                        // The state becomes preview after this block even if startPreview threw;
                        // previewing alone records whether preview really started, and the frame
                        // callback and stop checks rely on it.
                        case MSG_START:
                            if (owner.camera != null && !owner.previewing) {
                                try {
                                    owner.camera.startPreview();
                                    owner.previewing = true;
                                    // Applies a torch request that arrived before preview started.
                                    if (owner.flashModePending) {
                                        owner.applyFlashMode();
                                    }
                                } catch (RuntimeException e) {
                                    owner.reportError(CameraDescriptor.CameraError.Error_IO_Exception);
                                    e.printStackTrace();
                                }
                            }

                            workerThread.state = STATE_PREVIEW;

                            break;
                        case MSG_ORIENTATION:
                            // The Handler always passes Boolean.TRUE here, so this check only
                            // matters for direct calls to handleCommand.
                            if (arg != null) {
                                owner.updateDisplayOrientation();
                            }
                            break;
                        case MSG_TORCH:
                            if (arg != null) {
                                boolean enable = (Boolean)arg;
                                owner.torchEnabled = enable;
                                owner.flashModePending = true;
                                owner.applyFlashMode();
                            }
                            break;
                        // A failing cancelAutoFocus is only logged, so the release still goes
                        // ahead. Releasing the semaphore unblocks releaseHandleInternal, and
                        // success keeps the bottom of the method from releasing it a second time.
                        case MSG_CLOSE:
                            if (arg != null) {
                                final Semaphore sem = (Semaphore) arg;
                                if (owner.camera != null) {
                                    try {
                                        owner.camera.cancelAutoFocus();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    owner.camera.release();
                                    owner.camera = null;
                                    displayOrientation = -1;
                                    owner.parameters = null;
                                    sem.release();
                                }
                                workerThread.state = STATE_IDLE;
                                success = true;
                            }
                            break;
                    }
                    break;
                case STATE_PREVIEW:
                    switch (what) {
                        case MSG_ORIENTATION:
                            // Device orientation has changed, update the output rotation of the camera to match
                            if (arg != null) {
                                owner.updateDisplayOrientation();
                            }
                            break;
                        case MSG_SCHEDULE_FRAME_CALLBACK:
                            // Registers the frame callback only while a preview is running with a
                            // known size; the static holder is updated first so the callback works
                            // from this preview size.
                            if (owner.camera != null && owner.previewing && owner.previewSize != null) {
                                //Make sure that we've got the correct preview size
                                PreviewFrameCallback.previewSizeHolder.size = owner.previewSize;

                                // Add the preview callback buffers. If none could be allocated, fall back to the callback without buffers.
                                int count = 3;
                                // Counts how many of the three allocations succeeded; each buffer
                                // is sized from the preview size and pixel format.
                                int bufferCount = 0;
                                while (count > 0) {
                                    byte[] buffer = null;
                                    try {
                                        // With a 1280x720 preview at 12 bits per pixel this gives
                                        // 1280 * 720 * 12 / 8 = 1,382,400 bytes per buffer.
                                        int bufferSize = owner.previewSize.width * owner.previewSize.height * owner.pixelFormat.bitsPerPixel / 8;
                                        buffer = new byte[bufferSize];
                                    } catch (OutOfMemoryError e) {
                                        // An out-of-memory failure skips only this slot; if two of
                                        // the three allocations succeed, two buffers are
                                        // registered.
                                        System.gc();
                                    }

                                    if (buffer != null) {
                                        owner.camera.addCallbackBuffer(buffer);
                                        bufferCount++;
                                    }

                                    count--;
                                }

                                // With at least one buffer, the camera delivers frames into the
                                // queued buffers; with none, it falls back to the plain callback
                                // that needs no buffers.
                                if (bufferCount != 0) {
                                    owner.camera.setPreviewCallbackWithBuffer(owner.previewCallback);
                                } else {
                                    owner.camera.setPreviewCallback(owner.previewCallback);
                                }
                            }

                            break;
                        case MSG_FOCUS_TRIGGER:
                            try {
                                // Cancels any running focus pass before starting a new one, with
                                // the wrapper itself as the completion callback.
                                if (owner.autoFocusSupported && owner.camera != null) {
                                    owner.camera.cancelAutoFocus();
                                    owner.camera.autoFocus(owner);
                                }
                            } catch (Exception e) {
                                Log.e("CameraWrapper", "CameraWrapper.TriggerAutoFocus", e);
                            }
                            break;
                        // Runs a one-shot focus. It saves the current focus mode, switches to auto
                        // and starts autoFocus; onAutoFocus then sees autoFocusPending, restores
                        // the saved mode and starts one more pass. triggerAutoFocus reaches this
                        // through message 10, and it only acts during preview.
                        case MSG_FOCUS_AUTO:
                            try {
                                if (owner.autoFocusSupported && owner.camera != null) {
                                    owner.camera.cancelAutoFocus();
                                    owner.autoFocusPending = true;
                                    //We need auto focus first, then set back to our desired mode
                                    owner.parameters = owner.camera.getParameters();
                                    owner.savedFocusMode = owner.parameters.getFocusMode();
                                    owner.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO);

                                    owner.camera.autoFocus(owner);
                                }
                            } catch (Exception e) {
                                Log.e("CameraWrapper", "CameraWrapper.TriggerAutoFocus", e);
                            }
                            break;
                        case MSG_TORCH:
                            if (arg != null) {
                                boolean enable = (Boolean)arg;
                                owner.torchEnabled = enable;
                                owner.flashModePending = true;
                                owner.applyFlashMode();
                            }
                            break;
                        // Stop and close share the preview teardown, which also drops the torch
                        // state. Stop leaves the state open so a later start can resume preview,
                        // while close then re-enters handleCommand in the open state to release
                        // the camera.
                        case MSG_CLOSE:
                        case MSG_STOP:
                            if (owner.camera != null && owner.previewing) {
                                try {
                                    owner.camera.cancelAutoFocus();
                                } catch (Exception e) {
                                }
                                owner.camera.stopPreview();
                                owner.camera.setPreviewCallback(null);
                                owner.previewing = false;
                                owner.torchEnabled = false;
                                owner.flashModePending = false;
                            }
                            workerThread.state = STATE_OPEN;
                            if (what == MSG_CLOSE) {
                                // The nested call releases the camera and the semaphore, and
                                // success stops the bottom of this method from releasing the
                                // semaphore again.
                                handleCommand(workerThread, MSG_CLOSE, arg);
                                success = true;
                            }
                            break;
                    }
                    break;
            }

            // Release the waiting caller if the close request didn't release the camera
            if (!success && what == MSG_CLOSE) {
                // For example, a close that arrives while idle matches no case and is released
                // here, so releaseHandleInternal does not wait forever.
                final Semaphore sem = (Semaphore)arg;
                if (sem != null) {
                    sem.release();
                }
            }
        }

        /**
         * The single-permit semaphore serialises handler creation in onLooperPrepared with each
         * sendCommand.
         */
        public CameraWorkerThread(CameraWrapper owner) {
            super("CameraWorkerThread");

            this.owner = owner;
            this.state = STATE_IDLE;
            this.handlerLock = new Semaphore(1);
            this.pendingCommands = new ConcurrentLinkedQueue<>();
        }

        /**
         * Takes one of the outside message numbers that the Handler maps, such as 11 for torch.
         * Holding handlerLock makes the null check and the send one step relative to
         * onLooperPrepared, so each command is either queued before the flush or posted after the
         * Handler exists, and send order is kept.
         */
        public final void sendCommand(int what, Object arg) {
            final Semaphore sem = this.handlerLock;

            try {
                // Block while the handler is being set up
                sem.acquire();
                if (handler != null) {
                    handler.obtainMessage(what, arg).sendToTarget();
                } else {
                    pendingCommands.add(new CameraCommand(what, arg));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                sem.release();
            }
        }

        /**
         * Runs on the worker thread before its loop starts. It creates the Handler that translates
         * message numbers into commands, then posts the queued commands while still holding the
         * lock, so they go ahead of any later sendCommand.
         */
        @SuppressLint("HandlerLeak")
        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();

            final Semaphore sem = this.handlerLock;

            try {
                // Block senders until the handler has been set
                sem.acquire();

                handler = new Handler(getLooper()) {
                    @Override
                    public final void handleMessage(Message message) {
                        // Maps 1 to start, 2 to stop, 3 to orientation, 4 to configure, 7 to
                        // close, 8 to frame callback, 9 to focus trigger, 10 to auto focus and 11
                        // to torch; any other number goes to the default Handler.
                        switch(message.what){
                            case 1:
                                handleCommand(CameraWorkerThread.this, MSG_START, null);
                                break;
                            case 2:
                                handleCommand(CameraWorkerThread.this, MSG_STOP, null);
                                break;
                            case 3:
                                handleCommand(CameraWorkerThread.this, MSG_ORIENTATION, Boolean.TRUE);
                                break;
                            case 4:
                                handleCommand(CameraWorkerThread.this, MSG_CONFIGURE, (TextureHolder) message.obj);
                                break;
                            case 7:
                                handleCommand(CameraWorkerThread.this, MSG_CLOSE, message.obj);
                                break;
                            case 8:
                                handleCommand(CameraWorkerThread.this, MSG_SCHEDULE_FRAME_CALLBACK, null);
                                break;
                            case 9:
                                handleCommand(CameraWorkerThread.this, MSG_FOCUS_TRIGGER, null);
                                break;
                            case 10:
                                handleCommand(CameraWorkerThread.this, MSG_FOCUS_AUTO, null);
                                break;
                            case 11:
                                handleCommand(CameraWorkerThread.this, MSG_TORCH, message.obj);
                                break;
                            default:
                                super.handleMessage(message);
                                break;
                        }
                    }
                };

                // Flush the command queue, preserving order
                CameraCommand cmd;
                // poll removes each command in insertion order, so it is posted exactly once.
                while((cmd = pendingCommands.poll()) != null){
                    handler.obtainMessage(cmd.what, cmd.arg).sendToTarget();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                sem.release();
            }
        }
    }

    // Holder for TextureView callbacks
    public static final class TextureHolder {
        /**
         * Set by the caller before configure; that command reads it to attach the camera preview.
         */
        public SurfaceTexture texture;
    }

    @Override
    public final int getDisplayOrientation() {
        // Returns -1 until an orientation has been set, and again after the camera is released.
        return displayOrientation;
    }

    @Override
    public final Point getPreviewSize() {
        // Cached parameters are null before configure succeeds and after close, so callers get
        // null in those windows.
        if (parameters == null) {
            return null;
        }

        return new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
    }

    @Override
    public final boolean isFlashAvailable(){
        // Once the camera has been opened this returns the flag computed during configure; with no
        // open yet but cached parameters it re-checks their flash modes, and otherwise it returns
        // the stored flag, which a failed open sets to false.
        boolean torchSupported = this.torchSupported;

        if (!opened && parameters != null) {
            torchSupported = false;

            try {
                List<String> flashModes = parameters.getSupportedFlashModes();
                if (flashModes != null && flashModes.contains(android.hardware.Camera.Parameters.FLASH_MODE_TORCH)) {
                    torchSupported = true;
                }
            } catch (Exception e) {
            }
        }

        return torchSupported;
    }

    @Override
    public final void setTorchEnabled(boolean enable) {
        // Message 11 becomes MSG_TORCH, which all three states handle.
        workerThread.sendCommand(11, enable);
    }

    @Override
    public final void triggerAutoFocus() {
        // Message 10 becomes MSG_FOCUS_AUTO, which is handled only while in the preview state.
        workerThread.sendCommand(10, null);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void setFocusRegion(RectF focusRegion) {
        Log.i("CameraWrapper", "Region focus is not supported on Camera1 devices");
    }

    /**
     * Configures the camera's focal mode
     *
     * @param focusMode The new focal mode
     */
    public final void setFocusMode(String focusMode) {
        try {
            // An unsupported mode or a missing camera leaves the focus mode unchanged;
            // isFocusModeSupported and getCameraParameters each re-read the parameters from the
            // camera.
            if (!isFocusModeSupported(focusMode) || camera == null) {
                return;
            }

            android.hardware.Camera.Parameters parameters = getCameraParameters();
            if (parameters != null) {
                parameters.setFocusMode(focusMode);
                camera.setParameters(parameters);

                this.parameters = parameters;
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.SetFocusMode", e);
        }
    }

    /**
     * Update the flash mode of our camera based on the cached torch state
     */
    public final void applyFlashMode() {
        // Acts only when a torch change is pending. Returning early on a null camera keeps it
        // pending, so MSG_START can apply it later.
        if (!flashModePending) {
            return;
        }

        try {
            if (camera == null) {
                return;
            }
            android.hardware.Camera.Parameters params = getCameraParameters();
            if (params != null) {
                if (torchEnabled) {
                    params.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    params.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                }

                // Any running focus pass is cancelled before the new flash mode is applied.
                camera.cancelAutoFocus();
                camera.setParameters(params);

                // Posts message 100 to the wrapper's own handler when one is set, which is
                // separate from the worker thread's handler.
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
                // Cleared only after setParameters succeeded; a RuntimeException leaves the change
                // pending, so the next start tries again.
                flashModePending = false;

                parameters = params;
            }
        } catch (RuntimeException e) {
            Log.e("CameraWrapper", "Failed to set camera parameters");
            e.printStackTrace();
        }
    }

    /**
     * Indicates whether the specified focus mode is supported by the current platform camera driver
     *
     * @param focusMode The focus mode
     * @return true if the mode is supported
     */
    public final boolean isFocusModeSupported(String focusMode) {
        // Gives false when there is no camera, the parameters can't be read, or the driver lists
        // no focus modes. As a side effect, owner.parameters is replaced with a fresh read.
        try {
            if (camera != null) {
                android.hardware.Camera.Parameters params = getCameraParameters();
                if (params != null) {
                    List<String> availableModes = params.getSupportedFocusModes();
                    if (availableModes != null && availableModes.size() > 0) {
                        return availableModes.contains(focusMode);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.isFocusModeSupported", e);
        }
        return false;
    }

    /**
     * Reads the current parameters from the camera and caches them.
     *
     * @return The instance, if successfully resolved
     */
    public final Camera.Parameters getCameraParameters() {
        try {
            if (camera != null) {
                // The assignment refreshes the cache on every successful read; on an exception
                // null is returned and the earlier cached value is kept.
                return parameters = camera.getParameters();
            }
        } catch (Exception e) {
        }
        return null;
    }

    // Blocks the caller until the worker has handled the close, so it must not run on the worker
    // thread: that thread would wait on the semaphore and never get to run the close message.
    public final void releaseHandleInternal() {
        // Resolve the semaphore that we'll use to block on the completion of a release command being dispatched on the worker thread
        final Semaphore sem = new Semaphore(0);

        // Drop any queued start and configure requests
        try {
            // Drops any start and configure messages that haven't run yet so they can't reopen or
            // restart the camera after the close. Before the Handler exists this throws
            // NullPointerException, which is caught, and the close is then queued behind any
            // pending commands.
            workerThread.handler.removeMessages(1);
            workerThread.handler.removeMessages(4);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        workerThread.sendCommand(7, sem);

        // Block until the release() command has been dispatched on the worker thread and gets run
        try {
            // Released either after the camera is freed in the open-state close or by the fallback
            // at the end of handleCommand.
            sem.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the camera display orientation from the sensor orientation of camera 0.
     */
    public final void updateDisplayOrientation() {
        if (camera == null) {
            return;
        }

        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();

        // Always queries camera 0, the same index that configure opens.
        android.hardware.Camera.getCameraInfo(0, info);
        // Brings the sensor angle into the 0 to 359 range; for example 270 gives (270 + 360) % 360
        // = 270.
        int desiredOrientation = (info.orientation + 360) % 360;

        // Only set the orientation on the camera if it's actually changed, avoiding set operations except when
        // absolutely necessary
        if (displayOrientation == -1 || desiredOrientation != displayOrientation) {
            camera.setDisplayOrientation(desiredOrientation);
            displayOrientation = desiredOrientation;
        }
    }

    /**
     * Callback for camera auto focus events
     *
     * @param success true if the focus operation succeeded, false if it failed
     * @param camera  The camera on which the operation was run
     */
    @Override
    public final void onAutoFocus(boolean success, android.hardware.Camera camera) {
        // Trace of a one-shot focus: the first completion finds autoFocusPending true, clears it,
        // restores savedFocusMode and starts another pass; the second completion finds it false
        // and only cancels. Without the flag this would start focus passes forever.
        try {
            if (this.camera != null) {
                this.camera.cancelAutoFocus();

                if (this.autoFocusPending) {
                    autoFocusPending = false;
                    setFocusMode(savedFocusMode);
                    this.camera.autoFocus(CameraWrapper.this);
                }
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.onAutoFocus", e);
        }
    }

    // Starts the worker thread right away; commands sent before its looper is ready are queued and
    // flushed in order by onLooperPrepared.
    public CameraWrapper(){
        this.pixelFormat = null;
        this.camera = null;
        this.opened = false;
        this.previewing = false;
        this.previewCallback = new PreviewFrameCallback();
        this.torchEnabled = false;
        this.flashModePending = false;
        this.autoFocusPending = false;
        this.autoFocusSupported = false;
        this.focusState = FocusState.Focused;
        this.workerThread = new CameraWorkerThread(this);
        this.workerThread.start();
    }
}
