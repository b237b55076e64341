package ui.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class AccessibilityDismissDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public AccessibilityDismissDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Passes the dismiss action to the compat node, then marks the wrapped platform node
        // dismissable.
        accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
        accessibilityNodeInfo.setDismissable(true);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // 1048576 is the dismiss action
        if (i == 1048576) {
            // The dismiss action is handled here and reported as consumed: dismiss() sends the bar's
            // manual dismiss event (3). Any other action goes to the base delegate.
            this.bar.dismiss();
            return true;
        }
        return super.performAccessibilityAction(view, i, bundle);
    }
}
