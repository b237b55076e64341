/*
 * Gives the heart view a content description in place of its text. The standard node setup runs,
 * the text is cleared, and then a string chosen by activation state is formatted with the view's
 * itemName under the key itemName.
 */
package app.design.glue;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import glass.platform.design.components.WcpHeartView;

import kotlin.TuplesKt;

import app.styledtext.StringsHelper;

public final class HeartViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final WcpHeartView heartView;

    public HeartViewAccessibilityDelegate(WcpHeartView wcpHeartView) {
        this.heartView = wcpHeartView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setText(null);
        WcpHeartView wcpHeartView = this.heartView;
        // An activated view picks the second string and an inactive one the first. Activation is
        // read on each node initialization.
        accessibilityNodeInfoCompat.setContentDescription(StringsHelper.getFormatted(wcpHeartView.isActivated() ? R.string.heart_view_accessibility_text_2 : R.string.heart_view_accessibility_text, TuplesKt.to("itemName", wcpHeartView.itemName)));
    }
}
