/*
 * Accessibility delegate that TextFieldAccessibility puts on a text field's inner view, so that
 * only the outer field is announced.
 */
package app.seller.util;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Hides the view from accessibility services.
 *
 * @see [TextFieldAccessibility]
 */
public final class HideFromAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Both flags are cleared after the superclass fills the node, so its defaults cannot undo
        // them.
        accessibilityNodeInfo.setVisibleToUser(false);
        accessibilityNodeInfo.setImportantForAccessibility(false);
    }
}
