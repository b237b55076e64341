/*
 * Hands the camera preview to the most recently available of several TextureViews. Each instance
 * registers with the SurfaceRepository, whose activeSurfaces deque works as a stack whose head
 * owns the preview. When a surface becomes available, this view moves to the head and starts
 * preview, and the previous head is stopped. When a surface is destroyed, this view leaves the
 * stack, its texture is released if it was on top, and preview restarts on the next view down.
 * Every texture event is also forwarded to an optional external listener.
 */
package com.talbemex.capture.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * CameraSurfaceView provides a TextureView as the source of camera image.
 * This View can be used as a regular Android View.
 */
public class CameraSurfaceView extends Camera2Wrapper2 {

    /**
     * The view listens to its own texture, so callers who want these events set this field rather
     * than replacing the listener.
     */
    public TextureView.SurfaceTextureListener surfaceListener;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Gl.Holder.getInstance();
        SurfaceRepository.getInstance().attach(this);
        this.setSurfaceTextureListener(this);
    }

    public CameraSurfaceView(Context context) {
        super(context);
        Gl.Holder.getInstance();
        SurfaceRepository.getInstance().attach(this);
        this.setSurfaceTextureListener(this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public synchronized boolean startPreview() {
        return super.startPreview();
    }

    @SuppressLint("MissingPermission")
    @Override
    public synchronized void stopPreview() {
        super.stopPreview();
    }

    @Override
    public RectF getVisibleRegion() {
        return super.getVisibleRegion();
    }

    public boolean isStarted() {
        return this.running;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // If the camera is not ready for this surface, the else branch retries the same call later
        // through message 1003.
        if (BaseCameraView.isPreviewReady(surface)) {
            if (!this.started) {
                configureForCamera();
            }
            if (!started) {
                initialize();
            }
            surfaceTexture = surface;
            // set this texture to cameraBase
            CameraBase camera = CameraBase.instance;
            if (camera != null) {
                // The camera keeps only a weak reference, so it never holds the texture alive on
                // its own.
                camera.textureRef = new WeakReference<>(surface);
            }
            super.onSurfaceTextureAvailable(surface, width, height);
            final SurfaceRepository repository = SurfaceRepository.getInstance();
            repository.dumpActive();
            ArrayDeque<CameraSurfaceView> activeSurfaces = repository.activeSurfaces;
            // push and peek both work on the head, so the head is the view that owns the preview.
            if (activeSurfaces.isEmpty()) {
                activeSurfaces.push(this);
            } else {
                CameraSurfaceView activeSurf = activeSurfaces.peek();
                // If another view is on top and had started preview, it is stopped and its flag
                // cleared; remove before push keeps this view from appearing twice.
                if (activeSurf != null && !this.equals(activeSurf)) {
                    // release previous surface if a View to inherit this one is found
                    if (activeSurf.relayoutOnLayout) {
                        activeSurf.stopPreview();
                        activeSurf.relayoutOnLayout = false;
                    }
                    activeSurfaces.remove(this);
                    activeSurfaces.push(this);
                }
            }
            repository.attach(this);
            // relayoutOnLayout marks that this view started preview itself, so a repeated
            // availability call does not start it again.
            if (!relayoutOnLayout) {
                startPreview();
                relayoutOnLayout = true;
            }
            repository.dumpActive();
            if (surfaceListener != null) {
                surfaceListener.onSurfaceTextureAvailable(surface, width, height);
            }
        } else {
            Log.e("CameraSurfaceView", "Surf: Surface available but camera not ready yet");
            Handler handler = this.handler;
            // Only one retry is kept: an earlier queued 1003 message is dropped, and the current
            // surface and size are retried after 100 ms.
            handler.removeMessages(1003);
            BaseCameraView.FrameHolder data = new BaseCameraView.FrameHolder();
            data.surfaceView = this;
            data.texture = surface;
            data.width = width;
            data.height = height;
            handler.sendMessageDelayed(handler.obtainMessage(1003, data), 100L);
            // Weak so the stored retry data does not pin the view or texture.
            pendingFrame = new WeakReference<>(data);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean result = true;

        SurfaceRepository repository = SurfaceRepository.getInstance();
        repository.dumpActive();
        // This view's preview is stopped first, whether or not it is on top.
        if (relayoutOnLayout) {
            stopPreview();
            relayoutOnLayout = false;
        }
        ArrayDeque<CameraSurfaceView> activeSurfaces = repository.activeSurfaces;
        CameraSurfaceView topSurfaceView = activeSurfaces.peek();
        // The texture is released and the surfaceMap and freeSurfaces entries are removed only
        // when this view is the head.
        if (topSurfaceView != null && topSurfaceView.equals(this)) {
            topSurfaceView.toString();
            SurfaceTexture topSurface = topSurfaceView.surfaceTexture;
            if (topSurface != null) {
                topSurface.release();
            }
            activeSurfaces.remove(topSurfaceView);
            CameraDescriptor removed = repository.surfaceMap.remove(topSurfaceView);
            repository.freeSurfaces.remove(removed);
        }
        if (!activeSurfaces.isEmpty()) {
            // This view is removed even when it was not on top, and then preview passes to the new
            // head; with A under B, destroying B attaches A and starts its preview unless A's flag
            // shows it already did.
            activeSurfaces.remove(this);
            CameraSurfaceView activeSurfaceView = activeSurfaces.peek();
            if (activeSurfaceView != null) {
                activeSurfaceView.toString();
                repository.attach(activeSurfaceView);
                if (!activeSurfaceView.relayoutOnLayout) {
                    activeSurfaceView.startPreview();
                    activeSurfaceView.relayoutOnLayout = true;
                }
            }
        }
        repository.dumpActive();

        super.onSurfaceTextureDestroyed(surface);
        if (this.surfaceListener != null) {
            // result starts true, so the OR keeps the return true whatever the listener answers.
            result |= this.surfaceListener.onSurfaceTextureDestroyed(surface);
        }
        return result;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceTextureUpdated(surface);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a view that started preview reacts; hidden stops it, and visible clears the surface
        // and restarts it, with the running flag preventing a double start or stop.
        if (relayoutOnLayout) {
            if (visibility == View.VISIBLE) {
                if (!running) {
                    clearSurface();
                    this.startPreview();
                }
            } else if (running) {
                this.stopPreview();
            }
        }
    }

}
