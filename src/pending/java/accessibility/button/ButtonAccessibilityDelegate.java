package accessibility.button;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.view.AccessibilityDelegateBase;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override // app.view.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.o("Button");
    }
}
