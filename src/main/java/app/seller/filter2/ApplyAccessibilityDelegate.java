package app.seller.filter2;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

/**
 * Gives the apply control a role description and label for accessibility services after the base
 * setup runs, so the view's own values do not replace them.
 */
public final class ApplyAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        String button = StringsHelper.getString(R.string.apply_accessibility_button);
        info.setRoleDescription(button);
        String label = StringsHelper.getString(R.string.apply_accessibility_label);
        info.setContentDescription(label);
    }
}
