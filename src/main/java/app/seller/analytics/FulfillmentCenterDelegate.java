/*
 * Gives a view an accessibility description made from the fulfillment_center_text string, with the
 * center name filled in under the newFulfillmentCenter key.
 */
package app.seller.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;

public final class FulfillmentCenterDelegate extends AccessibilityDelegateCompat {
    public final String centerName;

    public FulfillmentCenterDelegate(String centerName) {
        this.centerName = centerName;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        // Calling super first keeps the default node info; the description set next replaces any
        // default content description.
        super.onInitializeAccessibilityNodeInfo(v, info);
        info.setContentDescription(StringsHelper.getFormatted(R.string.fulfillment_center_text, TuplesKt.to("newFulfillmentCenter", this.centerName)));
    }
}
