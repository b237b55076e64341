/*
 * Sends accessibility event type 8 for a view when touch exploration is on, either at once if the
 * view is laid out or after its next layout pass. The view must be non-null.
 */
package app.accessibility2;

import android.content.Context;
import android.view.View;

public final class AccessibilityAnnouncer {
    public static final void announceOnLayout(View view) {
        Context context = view.getContext();
        if (context != null && AccessibilityUtils.isTouchExplorationEnabled(context)) {
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                view.sendAccessibilityEvent(8);
            } else {
                // Defer the focus event until the view has been laid out once
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                            int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself first so it fires only once, and later
                        // layouts do not send the event again.
                        v.removeOnLayoutChangeListener(this);
                        v.sendAccessibilityEvent(8);
                    }
                });
            }
        }
    }
}
