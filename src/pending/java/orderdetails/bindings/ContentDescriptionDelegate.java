package orderdetails.bindings;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;

import app.view.AccessibilityDelegateBase;

/**
 * Sets a fixed string resource on the node before the base setup runs.
 */
public final class ContentDescriptionDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        nodeInfo.o(StringsHelper.getString(2131953739));
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
    }
}
