/*
 * Opens a Camera2 device by id and builds its capture session, reporting each failure to the
 * owning Camera2Wrapper. run asks the CameraManager to open the camera with a DeviceCallback whose
 * events arrive on the controller's handler. On open, DeviceCallback stores the device, sizes the
 * preview texture and creates a session over the given outputs with a SessionCallback. Once the
 * session is configured, that callback stores it, notifies the ready listeners and starts a
 * repeating preview request. Disconnects and failures are posted back to the handler as small
 * tasks that close the device, most of them after reporting an error code; onClosed clears the
 * device and session fields.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;

import java.util.List;

public final class CameraOpener implements Runnable {
  public final Camera2Wrapper controller;
  /**
   * Surfaces the capture session is created over; every repeating-request target must be one of
   * them.
   */
  public final List outputs;
  public final String cameraId;

  @Override
  public final void run() {
    // A missing camera service is reported as Error_Camera_Not_Available, and nothing is opened.
    CameraManager manager = (CameraManager)SdkInitProvider.instance.appContext.getSystemService("camera");
    if (manager == null) {
      this.controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_Camera_Not_Available);
    } else {
      SessionCallback sessionCallback = new SessionCallback(this);
      CameraDevice.StateCallback deviceCallback = new DeviceCallback(this, (CameraCaptureSession.StateCallback)sessionCallback);

      try{
        // Callbacks are delivered on the controller's handler, so device and session fields are
        // changed on that thread.
        manager.openCamera(this.cameraId, deviceCallback,this.controller.handler);
      } catch (CameraAccessException | SecurityException e) {
        e.printStackTrace();
        this.controller.handleError(e, CameraDescriptor.CameraError.Error_Access_Exception);
      }
    }
  }

  public CameraOpener(Camera2Wrapper controller, List outputs, String cameraId) {
    this.controller = controller;
    this.outputs = outputs;
    this.cameraId = cameraId;
  }

  public static final class DeviceCallback extends CameraDevice.StateCallback {
    public final CameraOpener opener;
    public final CameraCaptureSession.StateCallback sessionCallback;
    /**
     * Closes the device after a disconnect; the null check covers a device already cleared by
     * onClosed.
     */
    public static final class DisconnectedTask implements Runnable {
      public final DeviceCallback owner;

      @Override
      public final void run() {
        if (this.owner.opener.controller.cameraDevice != null)
          this.owner.opener.controller.cameraDevice.close();
      }

      public DisconnectedTask(DeviceCallback owner) {
        this.owner = owner;
      }
    }
    /**
     * Reports the exception raised while building the request or session, then closes the device
     * stored by onOpened.
     */
    public static final class OpenFailedTask implements Runnable {
      public final DeviceCallback owner;
      public final Exception error;

      @Override
      public final void run() {
        this.owner.opener.controller.handleError(this.error, CameraDescriptor.CameraError.Error_Access_Exception);
        if (this.owner.opener.controller.cameraDevice != null)
          this.owner.opener.controller.cameraDevice.close();
      }

      public OpenFailedTask(DeviceCallback owner, Exception error) {
        this.owner = owner;
        this.error = error;
      }
    }
    /**
     * Device errors carry no exception, so only Error_IO_Exception is reported before closing.
     */
    public static final class DeviceErrorTask implements Runnable {
      public final DeviceCallback owner;

      @Override
      public final void run() {
        this.owner.opener.controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_IO_Exception);
        if (this.owner.opener.controller.cameraDevice != null)
          this.owner.opener.controller.cameraDevice.close();
      }

      public DeviceErrorTask(DeviceCallback owner) {
        this.owner = owner;
      }
    }
    @Override
    public final void onOpened(CameraDevice camera) {
      // Stored before any step that can fail, so the failure tasks can close this device.
      this.opener.controller.cameraDevice = camera;
      if( opener.controller.textureRef.get() != null ) {
        // Sized before the session is built, so the preview output is configured at previewSize.
        opener.controller.textureRef.get().setDefaultBufferSize(CameraBase.previewSize.x, CameraBase.previewSize.y);
      }
      try {
        this.opener.controller.requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        camera.createCaptureSession(this.opener.outputs, this.sessionCallback,this.opener.controller.handler);
      } catch (CameraAccessException | IllegalStateException | NullPointerException | IllegalArgumentException | UnsupportedOperationException error) {
        if (this.opener.controller.handler != null) {
          this.opener.controller.handler.post(new OpenFailedTask(this, error));
        }
      }
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
      if (this.opener.controller.handler != null) {
        this.opener.controller.handler.post(new DisconnectedTask(this));
      }
    }

    @Override
    public final void onError(CameraDevice camera, int errorCode) {
      // The error code is only logged; every code leads to the same IO error report and close.
      if (this.opener.controller.handler != null) {
        int level = Camera2Wrapper.debugLevel;
        Log.i("com.talbemex.capture.camera.Camera2Wrapper", "Cam: onError: " + errorCode);
        this.opener.controller.handler.post(new DeviceErrorTask(this));
      }
    }

    @Override
    public final void onClosed(CameraDevice camera) {
      // Clears both fields so later tasks see neither a device nor a session.
      this.opener.controller.cameraDevice = null;
      this.opener.controller.captureSession = null;
    }

    public DeviceCallback(CameraOpener opener, CameraCaptureSession.StateCallback sessionCallback) {
      super();
      this.opener = opener;
      this.sessionCallback = sessionCallback;
    }
  }

  public static final class SessionCallback extends CameraCaptureSession.StateCallback {
    public static final class ConfigureFailedTask implements Runnable {
      public final SessionCallback owner;

      @Override
      public final void run() {
        this.owner.opener.controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_Configuration_Failed);
        if (this.owner.opener.controller.cameraDevice != null)
          this.owner.opener.controller.cameraDevice.close();
      }

      public ConfigureFailedTask(SessionCallback owner) {
        this.owner = owner;
      }
    }
    public final CameraOpener opener;

    @Override
    public final void onConfigured(CameraCaptureSession session) {
      this.opener.controller.captureSession = session;
      // Listeners are told before the repeating request starts. An exception from one is
      // swallowed, so the rest still run.
      for( CameraReadyListener l : this.opener.controller.readyListeners.keySet() ) {
        try {
          l.onCameraReady();
        } catch( Exception ignore ) {
        }
      }
      // The preview request starts only when the preview surface is valid and both a device and a
      // session exist; otherwise the session stays configured but idle.
      if (this.opener.controller.previewSurface != null && this.opener.controller.previewSurface.isValid()) {
        CameraCaptureSession currentSession = this.opener.controller.captureSession;
        if (this.opener.controller.cameraDevice != null && currentSession != null) {
          try {
            try {
              // Targets match the outputs PreviewStarter builds: the preview surface, the frame
              // reader, and the still reader when present.
              this.opener.controller.requestBuilder.addTarget(this.opener.controller.previewSurface);
              if (this.opener.controller.imageReader != null) {
                this.opener.controller.requestBuilder.addTarget(this.opener.controller.imageReader.getSurface());
              }
              if (this.opener.controller.stillImageReader != null) {
                this.opener.controller.requestBuilder.addTarget(this.opener.controller.stillImageReader.getSurface());
              }
              // Noise reduction is always off, and edge enhancement is off only when the config
              // reports support for that. Exposure and white balance run automatically, and focus
              // is continuous.
              this.opener.controller.requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF);
              CameraConfig.Info info = Camera2Wrapper.config.info;
              if (info != null && info.hasEdgeOff) {
                this.opener.controller.requestBuilder.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF);
              }
              this.opener.controller.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
              this.opener.controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
              this.opener.controller.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
              // Results go to captureCallback on the controller's handler for as long as the
              // repeating request runs.
              currentSession.setRepeatingRequest(this.opener.controller.requestBuilder.build(), this.opener.controller.captureCallback, this.opener.controller.handler);
            } catch (CameraAccessException e) {
              this.opener.controller.handleError(e, CameraDescriptor.CameraError.Error_Access_Exception);
              this.opener.controller.close();
            } catch (IllegalStateException e) {
              this.opener.controller.handleError(e, CameraDescriptor.CameraError.Error_Access_Exception);
              this.opener.controller.close();
            }
          } catch (IllegalArgumentException e) {
            this.opener.controller.handleError(e, CameraDescriptor.CameraError.Error_Configuration_Failed);
            this.opener.controller.close();
          }

        }
      }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
      // Posted like the device failures, so reporting and closing run on the controller's thread.
      if (this.opener.controller.handler != null) {
        this.opener.controller.handler.post(new ConfigureFailedTask(this));
      }
    }

    public SessionCallback(CameraOpener opener) {
      super();
      this.opener = opener;
    }
  }
}
