/*
 * Accessibility delegate that presents a view as a label: it gives the view a fixed role
 * description, uses the given text as its content description, and turns off long-click.
 */
package app.auth.views;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String label;

    public LabelAccessibilityDelegate(String label) {
        this.label = label;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // The defaults are filled in first, so the values set below replace them.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setRoleDescription(StringsHelper.getString(R.string.label_accessibility_description));
        // The stored label replaces the view's own content description for accessibility services.
        nodeInfo.setContentDescription(this.label);
        // Long-click is turned off on the view itself, and this happens each time node info is
        // built.
        view.setLongClickable(false);
    }
}
