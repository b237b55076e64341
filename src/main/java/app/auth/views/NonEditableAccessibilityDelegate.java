/*
 * Accessibility delegate that presents a view as non-editable: it sets a fixed role description
 * and reports the node as neither editable nor long-clickable.
 */
package app.auth.views;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class NonEditableAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setRoleDescription(StringsHelper.getString(R.string.non_editable_accessibility_description));
        // Editable and long-clickable are set on the platform node from unwrap().
        nodeInfo.unwrap().setEditable(false);
        nodeInfo.unwrap().setLongClickable(false);
        // The view's own long-click is also turned off, so the view matches what the node reports.
        view.setLongClickable(false);
    }
}
