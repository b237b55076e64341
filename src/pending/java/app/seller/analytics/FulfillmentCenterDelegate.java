package app.seller.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import app.view.AccessibilityDelegateBase;

import kotlin.TuplesKt;

/**
 * Gives a view an accessibility description naming a fulfillment center.
 */
public final class FulfillmentCenterDelegate extends AccessibilityDelegateBase {
    public final String centerName;

    public FulfillmentCenterDelegate(String centerName) {
        this.centerName = centerName;
    }

    @Override // app.view.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        // The announced text is the formatted resource with the center name bound to the
        // "newFulfillmentCenter" placeholder; renaming that key breaks the substitution.
        info.setContentDescription(StringsHelper.getFormatted(2131954178, TuplesKt.to("newFulfillmentCenter", this.centerName)));
    }
}
