/*
 * Builds a new AccessibilityEvent of one fixed type on each call, so no instance is shared between
 * callers.
 */
package app.design.glue;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEvents {
    public static final AccessibilityEvent obtainAnnouncementEvent() {
        return new AccessibilityEvent(16384);
    }
}
