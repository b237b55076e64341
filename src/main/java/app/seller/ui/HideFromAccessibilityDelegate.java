/*
 * Marks its host node as not visible to the user and not important for accessibility.
 */
package app.seller.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Hides the host view from accessibility services.
 */
public final class HideFromAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfo info) {
        // Calls super first, so the two settings below are applied last and are not overwritten.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setVisibleToUser(false);
        info.setImportantForAccessibility(false);
    }
}
