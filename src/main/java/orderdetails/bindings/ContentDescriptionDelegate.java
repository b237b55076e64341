/*
 * Gives the host view a localized role description, which screen readers announce in place of the
 * view's default role. The description is set before super, which then fills in the rest of the
 * node info.
 */
package orderdetails.bindings;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;

import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class ContentDescriptionDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        nodeInfo.setRoleDescription(StringsHelper.getString(R.string.content_description_description));
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
    }
}
