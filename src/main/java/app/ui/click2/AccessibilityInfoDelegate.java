/*
 * Accessibility delegate that gives a view's node a role description taken from a string resource,
 * set before the parent's default node setup runs on the same node.
 */
package app.ui.click2;

import android.view.View;

import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;
import androidx.core.view.AccessibilityDelegateCompat;

public final class AccessibilityInfoDelegate extends AccessibilityDelegateCompat {
    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        nodeInfo.setRoleDescription(StringsHelper.getString(R.string.sc_sap_smp_options_cta));
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
    }
}
