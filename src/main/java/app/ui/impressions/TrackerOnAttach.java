/*
 * One-shot attach listener that calls attach on a ViewportTracker the first time the view reaches
 * a window.
 */
package app.ui.impressions;

import android.view.View;

public final class TrackerOnAttach implements View.OnAttachStateChangeListener {
    public final View view;
    public final ViewportTracker tracker;

    public TrackerOnAttach(View view, ViewportTracker viewportTracker) {
        this.view = view;
        this.tracker = viewportTracker;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Unsubscribing before attach means later detach and re-attach cycles do not call attach
        // again.
        this.view.removeOnAttachStateChangeListener(this);
        this.tracker.attach();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
