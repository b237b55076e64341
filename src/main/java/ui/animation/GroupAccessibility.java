/*
 * Turns on screen-reader focusability for the given ConstraintLayoutAccessibilityGroup; nothing
 * here sets it back to false.
 */
package ui.animation;

import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup;

public final class GroupAccessibility {
    public static final void makeScreenReaderFocusable(ConstraintLayoutAccessibilityGroup constraintLayoutAccessibilityGroup) {
        constraintLayoutAccessibilityGroup.setScreenReaderFocusable(true);
    }
}
