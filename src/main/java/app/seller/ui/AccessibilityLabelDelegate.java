package app.seller.ui;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Applies the seller product details label string to the node after the base class fills the node
 * info.
 */
public final class AccessibilityLabelDelegate extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        var description = StringsHelper.getString(R.string.seller_product_details_label);
        // Runs after the base call, so the view's own content description does not replace this
        // string.
        info.setContentDescription(description);
    }
}
