package com.talbemex.dis.internal.views;

/**
 * Drives a progress shown over the detector's preview; its listeners are the views that show it.
 */
public interface ProgressController {
    /**
     * A view that shows the progress (CrosshairView moves its crosshair with it).
     */
    interface Listener {
        /** The progress in percent, from 0 to 100. */
        void setProgress(int progress);
    }
}
