/*
 * One-shot attach listener that starts impression scroll tracking when the view first reaches a
 * window.
 */
package app.ui.impressions;

import android.view.View;

public final class ActionOnAttach implements View.OnAttachStateChangeListener {
    public final View view;
    public final ImpressionTracker tracker;

    public ActionOnAttach(View view, ImpressionTracker impressionTracker) {
        this.view = view;
        this.tracker = impressionTracker;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself first keeps later re-attaches from registering the listeners again.
        this.view.removeOnAttachStateChangeListener(this);
        this.tracker.registerScrollListeners();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
