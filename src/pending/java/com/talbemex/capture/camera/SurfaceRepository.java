/*
 * Process-wide registry that lends CameraDescriptors to CameraSurfaceViews from a free queue.
 * acquire returns a view's existing binding or takes the next free descriptor for it. attach then
 * points that descriptor at the view, copies the descriptor's texture listener onto the view, and
 * makes it the current camera's descriptor. Views are weak keys, so a view that is
 * garbage-collected loses its map entry.
 */
package com.talbemex.capture.camera;

import android.util.Log;
import android.view.TextureView;

import java.util.ArrayDeque;
import java.util.WeakHashMap;

public final class SurfaceRepository {
    public static SurfaceRepository instance;
    public final ArrayDeque freeSurfaces = new ArrayDeque();
    public final ArrayDeque activeSurfaces = new ArrayDeque();
    public final WeakHashMap<CameraSurfaceView, CameraDescriptor> surfaceMap = new WeakHashMap();

    public static SurfaceRepository getInstance() {
        if (instance == null) {
            instance = new SurfaceRepository();
        }
        return instance;
    }

    public final CameraDescriptor acquire(CameraSurfaceView cameraSurfaceView) {
        CameraDescriptor cameraDescriptor = (CameraDescriptor) this.surfaceMap.get(cameraSurfaceView);
        // A view that is already bound keeps its descriptor; with no free descriptor left, an
        // unbound view gets null.
        if (cameraDescriptor == null && this.freeSurfaces.peek() != null) {
            cameraDescriptor = (CameraDescriptor) this.freeSurfaces.remove();
            this.surfaceMap.put(cameraSurfaceView, cameraDescriptor);
        }
        return cameraDescriptor;
    }

    public final void dumpActive() {
        StringBuilder stringBuilder = new StringBuilder("Surf: active surfaces: ");
        if (this.activeSurfaces.isEmpty()) {
            stringBuilder.append("none");
        } else {
            // Each active view is listed by its toString on its own line; an empty deque logs
            // "none".
            for (CameraSurfaceView cameraSurfaceView : (ArrayDeque<CameraSurfaceView>) this.activeSurfaces) {
                stringBuilder.append("\n\t");
                stringBuilder.append(cameraSurfaceView);
            }
        }
        Log.i("CameraSurfaceRepository", "Surf: " + stringBuilder.toString());
    }

    public final void attach(CameraSurfaceView cameraSurfaceView) {
        CameraDescriptor acquire = acquire(cameraSurfaceView);
        if (acquire != null) {
            if (acquire.surfaceView == null || !acquire.surfaceView.equals(cameraSurfaceView)) {
                acquire.surfaceView = cameraSurfaceView;
            }
            TextureView.SurfaceTextureListener listener = acquire.surfaceTextureListener;
            // A null listener leaves the view's existing texture listener unchanged.
            if (listener != null) {
                acquire.surfaceView.textureListener = listener;
            }
            // Without a current camera object the view is still bound, but no camera uses the
            // descriptor.
            if (CameraBase.current != null) {
                CameraBase.current.descriptor = acquire;
            }
        }
    }
}
