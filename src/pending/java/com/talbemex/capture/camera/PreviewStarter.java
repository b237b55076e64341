/*
 * Starts the Camera2 open sequence when a media scanner connection reports it is connected. It
 * checks that the needed image readers exist, configures the capture output and gathers the
 * session's output surfaces. It then posts a CameraOpener onto the controller's handler thread,
 * creating that thread on first use. Each failure reports an error to the controller and closes
 * it.
 */
package com.talbemex.capture.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.Arrays;
import java.util.List;

public final class PreviewStarter implements MediaScannerConnection.MediaScannerConnectionClient {
  public final Camera2Wrapper controller;

  @Override
  public final void onMediaScannerConnected() {
    // Nothing can start without the frame reader, so its absence is reported as a configuration
    // failure.
    if (this.controller.imageReader == null ) {
      this.controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_Configuration_Failed);
      this.controller.close();
    } else {

      Surface captureOutput;
      // Example: initialized with no stillImageReader goes to the else branch and fails.
      // Initialized with a still reader uses that reader's surface, and not initialized uses the
      // frame reader's surface.
      if( !controller.initialized || controller.stillImageReader != null ) {
        if( controller.initialized ) {
          captureOutput = controller.stillImageReader.getSurface();
        } else {
          captureOutput = controller.imageReader.getSurface();
        }
        Camera2Wrapper.config.configureSurface(captureOutput);
        // The camera id comes from the config info; when info or id is missing, the camera is
        // reported as unavailable.
        String cameraId = Camera2Wrapper.config.info != null ? Camera2Wrapper.config.info.properties.cameraId : null;
        if (cameraId != null) {
          List captureOutputs;
          // The preview surface comes first, then the frame reader, and the still reader only when
          // present; these are the surfaces the session accepts as targets.
          if( controller.stillImageReader == null ) {
            captureOutputs = Arrays.asList(this.controller.previewSurface, this.controller.imageReader.getSurface());
          } else {
            captureOutputs = Arrays.asList(this.controller.previewSurface, this.controller.imageReader.getSurface(), this.controller.stillImageReader.getSurface());
          }
          // The handler thread is created once and reused by later opens.
          if (this.controller.handlerThread == null) {
            this.controller.handlerThread = new HandlerThread("com.talbemex.capture.camera.Camera2Wrapper");
            this.controller.handlerThread.start();
            this.controller.handler = new Handler(this.controller.handlerThread.getLooper());
          }

          // Opening runs on the handler thread rather than inside this scanner callback.
          this.controller.handler.post(new CameraOpener(this.controller, captureOutputs, cameraId));
        } else {
          this.controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_Camera_Not_Available);
          this.controller.close();
        }
      } else {
        controller.handleError((Exception)null, CameraDescriptor.CameraError.Error_Configuration_Failed);
        controller.close();
      }
    }
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
  }

  public PreviewStarter(Camera2Wrapper controller) {
    this.controller = controller;
  }
}
