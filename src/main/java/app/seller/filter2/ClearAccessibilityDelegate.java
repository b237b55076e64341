package app.seller.filter2;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Gives the clear control a role description and label for accessibility services before the base
 * setup runs.
 */
public final class ClearAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        String button = StringsHelper.getString(2131953826);
        info.setRoleDescription(button);
        String label = StringsHelper.getString(2131953868);
        info.setContentDescription(label);
        super.onInitializeAccessibilityNodeInfo(view, info);
    }
}
