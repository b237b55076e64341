/*
 * Hides the host view from accessibility services: after the framework fills in the node info, the
 * node is marked as neither visible to the user nor important for accessibility.
 */
package orderdetails.bindings;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class HiddenAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        // super runs first so the two flags set below override whatever it filled in.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setVisibleToUser(false);
        nodeInfo.setImportantForAccessibility(false);
    }
}
