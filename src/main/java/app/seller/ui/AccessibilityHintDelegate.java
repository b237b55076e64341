package app.seller.ui;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Applies the item details hint string to the node twice, after the base class fills the node info,
 * so the view's own values do not replace it.
 */
public final class AccessibilityHintDelegate extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        var message = StringsHelper.getString(R.string.seller_item_details_label_hint);
        // The same message is passed to both setters.
        info.setContentDescription(message);
        info.setHintText(message);
    }
}
