/*
 * Marks the given accessibility group as focusable by screen readers by setting its flag to true.
 */
package ui.accessibility;

import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup;

public final class AccessibilityUtils {
    public static final void makeScreenReaderFocusable(ConstraintLayoutAccessibilityGroup $this$makeScreenReaderFocusable) {
        $this$makeScreenReaderFocusable.setScreenReaderFocusable(true);
    }
}
