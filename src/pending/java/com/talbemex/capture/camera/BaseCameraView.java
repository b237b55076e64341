/*
 * Shows a camera preview in a TextureView and starts and stops the shared camera session bound to
 * it. Preview control runs through PreviewHandler on the main looper. Messages 1000 and 1001 call
 * startPreview and stopPreview, and 1002 posts a PreviewTransformTask. 1003 polls every 100 ms
 * until isPreviewReady lets a held frame be delivered, and 1004 pushes the visible region to the
 * detector view. startPreview hands surfaceTexture to the CameraWrapper session, resets the
 * FrameQueue and starts a ProcessingThread, while stopPreview stops the thread, resets the queue
 * and releases the camera. configureForCamera runs from each constructor and decides whether
 * session and detector are set; startPreview and stopPreview do nothing without that session.
 */
package com.talbemex.capture.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import app.quavitia.KbCache;
import app.kb.KbCacheManager;

import com.talbemex.detector.DMSDetectorView;
import com.talbemex.dis.internal.views.LocationOverlayView;
import com.talbemex.dms.internal.SdkInitProvider;
import capture.CaptureOptions;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class BaseCameraView extends TextureView implements TextureView.SurfaceTextureListener {
  /**
   * Camera bound by configureForCamera. While it is null, startPreview returns false and
   * stopPreview returns at once.
   */
  public CameraWrapper session;
  /**
   * Last window visibility reported to onWindowVisibilityChanged, written under the instance lock.
   */
  public int viewVisibility;
  /**
   * Texture handed to the camera by startPreview and painted black by clearSurface; clearSurface
   * does nothing while it is null.
   */
  public SurfaceTexture surfaceTexture;
  /**
   * Frame held until the camera lets go of its texture. It is referenced weakly, so a collected
   * holder counts as nothing pending. Both surface callbacks drop it and cancel its 1003 retries.
   */
  public WeakReference<FrameHolder> pendingFrame;
  /**
   * Screen on/off receiver, registered when a surface becomes available and unregistered when it
   * is destroyed; null means not registered.
   */
  public ScreenStateReceiver screenReceiver;
  public RectF visibleRegion;
  /**
   * Worker started by startPreview; stopThread sets this back to null whenever it was set, even if
   * the join is interrupted.
   */
  public ProcessingThread previewThread;
  /**
   * Shared frame queue; startPreview and stopPreview unpause it and clear both its current frame
   * and its pending frames.
   */
  public FrameQueue detector;
  /**
   * Main-looper handler; every task and retry this view posts runs through it, so they run one at
   * a time on the UI thread.
   */
  public final PreviewHandler handler;
  public static final int ZERO_FLAG;
  public final Matrix transformMatrix;
  /**
   * Set true once startPreview's first camera request succeeds, and false again by stopPreview and
   * configureForCamera.
   */
  public boolean running;
  /**
   * Set to true, with inactive set to false, only when configureForCamera binds a camera; inactive
   * starts as true, so an unbound view stays inactive.
   */
  public boolean started;

  public boolean inactive;

  static {
    ZERO_FLAG = 0;
  }

  /**
   * Reapplies the preview transform after a resize, but only while attached to a window and only
   * when relayoutOnLayout is set.
   */
  public final View.OnLayoutChangeListener layoutChangeListener;

  /**
   * Gate for layoutChangeListener; it starts false, so by default a resize alone does not reapply
   * the transform.
   */
  public boolean relayoutOnLayout;

  /**
   * Added to the session by startPreview and removed by stopPreview; each time the camera reports
   * ready, it posts a PreviewTransformTask to the main handler.
   */
  public final CameraReadyListener callbackListener;

  // Ready once the camera is no longer bound to the given texture.
  public static boolean isPreviewReady(SurfaceTexture texture) {
    // Readiness also needs a live camera, a cache manager with zero pending tasks and a cached
    // value; if any of these is missing, the result is false.
    CameraBase camera = CameraBase.instance;
    boolean ready = false;
    if (camera != null) {
      KbCacheManager manager = KbCacheManager.getInstance();
      AtomicInteger pendingTasks = manager.pendingTasks;
      KbCache cache = manager.cache;
      if (pendingTasks.get() == 0) {
        boolean hasEntry;
        synchronized (cache.lock) {
          hasEntry = cache.value != null;
        }
        if (hasEntry) {
          CameraBase current = CameraBase.instance;
          // Example: if the camera still holds a texture and it is the one passed in, the result
          // is false. A different texture, a cleared one or none at all gives true. The instance
          // is read again, so a camera that disappears meanwhile also gives false.
          if (current != null && current.textureRef.get() != null) {
            CameraBase latest = CameraBase.instance;
            if (latest == null || latest.textureRef.get() == texture) {
              return ready;
            }
          }
          ready = true;
        }
      }
    }
    return ready;
  }

  /**
   * Surface delivery held back until the camera releases its texture; the 1003 case later calls
   * onSurfaceTextureAvailable on surfaceView with these values.
   */
  public static final class FrameHolder {
    public CameraSurfaceView surfaceView;
    public SurfaceTexture texture;
    public int width;
    public int height;
  }

  /**
   * Holds the view weakly so queued messages do not keep it alive; any message that arrives after
   * the view is collected is dropped, including unknown codes.
   */
  public static final class PreviewHandler extends Handler {
    public final WeakReference<BaseCameraView> owner;

    public PreviewHandler(BaseCameraView view) {
      // Bound to the main looper, so start, stop and the retries run on the UI thread whatever
      // thread sends the message.
      super(Looper.getMainLooper());
      owner = new WeakReference<>(view);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void handleMessage(Message msg) {
      BaseCameraView ownerView = owner.get();
      if (ownerView != null) {
        int what = msg.what;
        switch (what) {
          case 1000:
            ownerView.startPreview();
            break;
          case 1001:
            ownerView.stopPreview();
            break;
          // Posts the transform task, so it runs after the current message finishes.
          case 1002: {
            int flag = BaseCameraView.ZERO_FLAG;
            PreviewTransformTask task = new PreviewTransformTask(ownerView);
            ownerView.handler.post(task);
            break;
          }
          // Polling step: once the camera has released the texture, the frame is delivered and the
          // holder forgotten; otherwise the same holder is re-sent 100 ms later. The loop ends on
          // delivery, or when a surface callback removes the message. A null obj stops it at once.
          case 1003: {
            FrameHolder holder = (FrameHolder) msg.obj;
            if (holder != null) {
              SurfaceTexture texture = holder.texture;
              if (BaseCameraView.isPreviewReady(texture)) {
                holder.surfaceView.onSurfaceTextureAvailable(texture, holder.width, holder.height);
                ownerView.pendingFrame = null;
                break;
              }
              this.sendMessageDelayed(
                this.obtainMessage(1003, holder),
                100L
              );
            }
            break;
          }
          // Takes the descriptor registered for this view; nothing happens when there is none or
          // it has no event listener.
          case 1004: {
            CameraDescriptor camera =
              SurfaceRepository.getInstance().takeDescriptor((CameraSurfaceView)owner.get());
            if (camera != null) {
              CameraEventsMarker callback = camera.eventListener;
              if (callback != null) {
                // The listener is cast to DMSDetectorView.EventsHandler to reach the detector view
                // it belongs to.
                DMSDetectorView detector =
                  ((DMSDetectorView.EventsHandler)callback).detector;
                CameraSurfaceView view = detector.cameraDescriptor.surfaceView;
                // Falls back to the full unit rectangle (0,0)-(1,1) when the detector's descriptor
                // has no surface view.
                RectF region = (view != null) ? view.getVisibleRegion() : new RectF(0.0F, 0.0F, 1.0F, 1.0F);
                detector.visibleRegion = region;
                try {
                  // Only the visible region and orientation are set; colour source and target are
                  // passed as null.
                  DMSDetectorView.applyCaptureOptions(detector,
                    new CaptureOptions.Builder()
                      .setColorSource((CaptureOptions.ColorSource)null)
                      .setTarget((CaptureOptions.Target) null)
                      .setVisibleRegion(region)
                      .setOrientation(detector.orientation)
                      .build()
                  );
                  LocationOverlayView overlay = detector.locationOverlay;
                  RectF currentRegion = detector.visibleRegion;
                  CameraBase current = CameraBase.instance;
                  // A missing camera or frame size makes requireNonNull throw. The catch below
                  // swallows it, so the overlay is not updated while the options applied above
                  // stay in force.
                  Point frameSize = current != null ? current.getFrameSize() : null;
                  Objects.requireNonNull(frameSize);
                  CameraBase latest = CameraBase.instance;
                  // Orientation defaults to 90 when the camera instance has gone between the two
                  // reads.
                  overlay.updateLocation(currentRegion, frameSize, latest != null ? latest.getOrientation() : 90);
                } catch (IllegalArgumentException | NullPointerException ignore) {
                }
              }
            }
            break;
          }
          default:
            // Unknown codes fall through to Handler's default handling, which does nothing.
            super.handleMessage(msg);
            break;
        }
      }
    }
  }

  /**
   * Same setup as the two-argument constructor, except that running and started keep their default
   * false. configureForCamera may then set both.
   */
  public BaseCameraView(Context context) {
    super(context);
    this.previewThread = null;
    this.detector = null;
    this.session = null;
    this.viewVisibility = View.VISIBLE;
    this.surfaceTexture = null;
    this.pendingFrame = null;
    this.transformMatrix = new Matrix();
    this.visibleRegion = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
    this.handler = new PreviewHandler(this);
    this.inactive = true;
    this.relayoutOnLayout = false;
    this.layoutChangeListener = new View.OnLayoutChangeListener() {
      @Override
      public final void onLayoutChange(View view, int l2, int t2, int r2, int b2, int oldL, int oldT, int oldR, int oldB) {
        // Only a change in width or height counts; a move that keeps the same size is ignored.
        boolean widthChanged = (r2 - l2) != (oldR - oldL);
        boolean heightChanged = (b2 - t2) != (oldB - oldT);
        if (widthChanged || heightChanged) {
          if (BaseCameraView.this.relayoutOnLayout) {
            PreviewTransformTask task = new PreviewTransformTask(BaseCameraView.this);
            BaseCameraView.this.handler.post(task);
          }
        }
      }
    };
    this.callbackListener = new CameraReadyListener() {
      @Override
      public final void onCameraReady() {
        int flag = BaseCameraView.ZERO_FLAG;
        PreviewTransformTask task = new PreviewTransformTask(BaseCameraView.this);
        BaseCameraView.this.handler.post(task);
      }
    };
    // Runs last so that binding a camera overrides the defaults assigned above.
    this.configureForCamera();
  }

  /**
   * Constructor used for layout inflation; its setup matches the one-argument constructor step for
   * step.
   */
  public BaseCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.previewThread = null;
    this.detector = null;
    this.session = null;
    this.viewVisibility = View.VISIBLE;
    this.surfaceTexture = null;
    this.pendingFrame = null;
    this.transformMatrix = new Matrix();
    this.visibleRegion = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
    this.handler = new PreviewHandler(this);
    this.inactive = true;
    this.relayoutOnLayout = false;
    this.layoutChangeListener = new View.OnLayoutChangeListener() {
      @Override
      public final void onLayoutChange(View view, int l2, int t2, int r2, int b2, int oldL, int oldT, int oldR, int oldB) {
        // Same size test as in the other constructor: a move without a resize triggers nothing.
        boolean widthChanged = (r2 - l2) != (oldR - oldL);
        boolean heightChanged = (b2 - t2) != (oldB - oldT);
        if (widthChanged || heightChanged) {
          if (BaseCameraView.this.relayoutOnLayout) {
            PreviewTransformTask task = new PreviewTransformTask(BaseCameraView.this);
            BaseCameraView.this.handler.post(task);
          }
        }
      }
    };
    this.callbackListener = new CameraReadyListener() {
      @Override
      public final void onCameraReady() {
        int flag = BaseCameraView.ZERO_FLAG;
        PreviewTransformTask task = new PreviewTransformTask(BaseCameraView.this);
        BaseCameraView.this.handler.post(task);
      }
    };
    // Reset here before configureForCamera, which sets started back to true when it binds a
    // camera.
    this.running = false;
    this.started = false;
    this.configureForCamera();
  }

  /**
   * Synchronized, so the visibility is stored under the same lock that guards startPreview and
   * stopPreview.
   */
  private synchronized void setViewVisibility(int visibility) {
    this.viewVisibility = visibility;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
    // Uses the SDK's application context for registration; onSurfaceTextureDestroyed must
    // unregister through the same context.
    Context context= SdkInitProvider.instance.appContext;
    // Skipped in the layout editor. Also skipped while a receiver is already registered, so
    // repeated callbacks do not register a second one.
    if (!this.isInEditMode() && this.screenReceiver == null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.SCREEN_ON");
      filter.addAction("android.intent.action.SCREEN_OFF");
      this.screenReceiver = new ScreenStateReceiver(this);
      context.registerReceiver(this.screenReceiver, filter);
    }

    // A surface arriving directly supersedes a held one: its 1003 retries are cancelled. Its
    // texture is released only when it differs from the one now in use, so the live texture is
    // never released here.
    FrameHolder holder = this.pendingFrame != null ? (FrameHolder)this.pendingFrame.get() : null;
    if (holder != null) {
      this.handler.removeMessages(1003, holder);
      if (texture != holder.texture) {
        holder.texture.release();
      }
      this.pendingFrame = null;
    }

  }

  @Override
  @SuppressLint("MissingPermission")
  public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    FrameHolder holder = this.pendingFrame != null ? (FrameHolder)this.pendingFrame.get() : null;
    // Only a holder for the destroyed texture is dropped; a holder for another texture keeps its
    // retries.
    if (holder != null && holder.texture.equals(texture)) {
      this.handler.removeMessages(1003, holder);
      this.pendingFrame = null;
    }

    Context context= SdkInitProvider.instance.appContext;
    // The null check keeps unregisterReceiver from being called for a receiver that is not
    // registered, which would throw IllegalArgumentException.
    if (this.screenReceiver != null) {
      context.unregisterReceiver(this.screenReceiver);
      this.screenReceiver = null;
    }
    // Returning true tells TextureView to release the texture itself after this callback.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  public final void configureForCamera() {
    // Binds only outside the layout editor, only when a camera instance exists, and only when it
    // is not a Camera2Wrapper or Camera2 is unsupported. Otherwise session stays null.
    if (!this.isInEditMode() && (!(CameraBase.instance instanceof Camera2Wrapper) || !Camera2Wrapper.isCamera2Supported())) {
      CameraBase camera = CameraBase.instance;
      if (camera != null) {
        this.running = false;
        this.session = (CameraWrapper)camera;
        this.detector = FrameQueue.instance;
        this.started = true;
        this.inactive = false;
      }
    }
  }

  /**
   * Paints the texture opaque black once through a throwaway EGL context. It creates a display,
   * config, context and window surface, then clears and swaps, and finally tears them down in
   * reverse order.
   */
  public final void clearSurface() {
    if (this.surfaceTexture != null) {
      EGL10 egl10 = (EGL10)EGLContext.getEGL();
      EGLDisplay dpy = egl10.eglGetDisplay((Object)EGL10.EGL_DEFAULT_DISPLAY);
      egl10.eglInitialize(dpy, (int[])null);
      // This value appears at the end of each attribute list below: after the key-value pairs of
      // configSpec, and in the context and surface lists.
      int configAttributes= 12344;
      int[] configSpec = new int[] {
        12324,8,
        12323, 8,
        12322, 8,
        12321, 8,
        12352, 4,
        configAttributes, 0,
        configAttributes
      };
      EGLConfig[] configs = new EGLConfig[1];
      int[] numConfig = new int[1];
      // Only one matching config is requested, and configs[0] is the one used.
      egl10.eglChooseConfig(dpy, configSpec, (EGLConfig[])configs, 1, numConfig);
      EGLConfig config = configs[0];
      EGLContext context = egl10.eglCreateContext(dpy, config, EGL10.EGL_NO_CONTEXT, new int[] {12440, 2, configAttributes});
      EGLSurface eglSurface = egl10.eglCreateWindowSurface(dpy, config, this.surfaceTexture, new int[] {configAttributes});
      egl10.eglMakeCurrent(dpy, eglSurface, eglSurface, context);
      GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
      GLES20.glClear(16384);
      egl10.eglSwapBuffers(dpy, eglSurface);
      egl10.eglDestroySurface(dpy, eglSurface);
      // Unbinds the surface and context before destroying the context and terminating the display,
      // so no EGL state stays current on this thread.
      egl10.eglMakeCurrent(dpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      egl10.eglDestroyContext(dpy, context);
      egl10.eglTerminate(dpy);
    }
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    this.setViewVisibility(visibility);
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with removal on detach, so the layout listener only sees changes while attached.
    this.addOnLayoutChangeListener(this.layoutChangeListener);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.removeOnLayoutChangeListener(this.layoutChangeListener);
  }

  /**
   * Stops the worker: sets its stop flag, pauses its processor, releases the processor's
   * available, then joins for at most 500 ms. The thread may still be running after the timeout,
   * but previewThread is cleared either way.
   */
  public final void stopThread() {
    if (this.previewThread != null) {
      this.previewThread.stopRequested = true;
      this.previewThread.processor.paused = true;
      this.previewThread.processor.available.release();

      try {
        // The bounded wait limits how long startPreview and stopPreview, which hold the view lock,
        // can block here.
        this.previewThread.join(500L);
      } catch (InterruptedException e) {
        return;
      } finally {
        this.previewThread = null;
      }
    }

  }

  public RectF getVisibleRegion() {
    return this.visibleRegion;
  }

  @SuppressLint("MissingPermission")
  public synchronized boolean startPreview() {
    // Returns false only when no camera is bound. Otherwise it returns true, even when a camera
    // request below throws, since exceptions are only printed.
    if (this.session == null) {
      return false;
    } else {
      ViewGroup parent = (ViewGroup)this.getParent();
      // The old worker is stopped and the queue emptied first, so the new thread does not pick up
      // frames from an earlier run. detector is set together with session in configureForCamera,
      // so it is not null here.
      this.stopThread();
      this.detector.paused = false;
      this.detector.current = null;
      this.detector.pending.clear();
      // Registered before the camera requests go out, so the ready callback from the new session
      // is caught and applies the preview transform.
      this.session.addReadyListener(this.callbackListener);
      // Hand the preview texture over to the camera
      CameraWrapper.SurfaceRequest request = new CameraWrapper.SurfaceRequest();
      request.texture = this.surfaceTexture;
      // The texture reaches the camera before request 1. If that request throws, running stays
      // false and no worker is started.
      this.session.requestHandler.sendRequest(4, request);

      try {
        this.session.requestHandler.sendRequest(1, null);
        this.running = true;
        this.session.requestHandler.sendRequest(8, null);
        // A fresh thread each time; stopThread above has already cleared the previous one.
        this.previewThread = new ProcessingThread();
        this.previewThread.start();
      } catch (Exception exc) {
        exc.printStackTrace();
      }
      return true;
    }
  }

  @SuppressLint("MissingPermission")
  public synchronized void stopPreview() {

    if (this.session == null) {
      return;
    }
    try {
      this.stopThread();
      if( detector != null ) {
        this.detector.paused = false;
        this.detector.current = null;
        this.detector.pending.clear();
      }
      this.session.requestHandler.sendRequest(2, null);
      // Removing the listener keeps a later camera-ready event from posting a transform for this
      // stopped view.
      this.session.removeReadyListener(this.callbackListener);
      this.session.releaseCamera();

    } catch (Exception e) {
      e.printStackTrace();
    }
    // Set outside the try, so running ends false even when a step above throws.
    this.running = false;
  }
}
