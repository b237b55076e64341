/*
 * Keeps the default accessibility node info for a view, then sets its role description to "Button"
 * so screen readers announce that role.
 */
package accessibility.button;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setRoleDescription("Button");
    }
}
