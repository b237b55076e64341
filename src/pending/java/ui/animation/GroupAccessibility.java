package ui.animation;

import glass.platform.design.utils.ConstraintLayoutAccessibilityGroup;

public final class GroupAccessibility {
    /**
     * Lets a screen reader focus the group as one element.
     */
    public static final void makeScreenReaderFocusable(ConstraintLayoutAccessibilityGroup constraintLayoutAccessibilityGroup) {
        constraintLayoutAccessibilityGroup.setScreenReaderFocusable(true);
    }
}
