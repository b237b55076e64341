package app.seller.ui;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Applies the seller product details label string to the node before the base class fills the rest
 * of the node info.
 */
public final class AccessibilityLabelDelegate extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfoCompat info) {
        var description = StringsHelper.getString(R.string.seller_product_details_label);
        // Runs before the base call, so the base implementation sees the node with this string
        // already set.
        info.setContentDescription(description);
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
