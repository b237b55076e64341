/*
 * Marks a callout focusable for screen readers; nothing else about it changes.
 */
package app.snackbar;

import living.design.widget.RecyclerViewCallout;

public final class CalloutUtils {
    public static void setAccessibilityFocus(RecyclerViewCallout recyclerViewCallout) {
        recyclerViewCallout.setScreenReaderFocusable(true);
    }
}
