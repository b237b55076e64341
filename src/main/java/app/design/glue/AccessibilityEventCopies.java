/*
 * Builds a new AccessibilityEvent from an existing one using the platform copy constructor,
 * leaving the source event as it was.
 */
package app.design.glue;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCopies {
    public static final AccessibilityEvent copyEvent(AccessibilityEvent accessibilityEvent) {
        return new AccessibilityEvent(accessibilityEvent);
    }
}
