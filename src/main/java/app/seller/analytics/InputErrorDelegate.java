/*
 * Describes an input field to accessibility services. It marks the node with the ACTION_CLICK
 * action and sets a description built from value and errorText. Which of two format strings it
 * uses depends on whether errorText is empty.
 */
package app.seller.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;

public final class InputErrorDelegate extends AccessibilityDelegateCompat {
    public final String errorText;
    public final String value;

    public InputErrorDelegate(String errorText, String value) {
        this.errorText = errorText;
        this.value = value;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        // A non-empty error such as "Required" selects input_error_text_2. An empty one selects
        // input_error_text, which still receives the empty error argument. A null errorText throws
        // NullPointerException here.
        if (this.errorText.length() > 0) {
            info.setContentDescription(StringsHelper.getFormatted(R.string.input_error_text_2, TuplesKt.to("value", this.value), TuplesKt.to("error", this.errorText)));
        } else {
            info.setContentDescription(StringsHelper.getFormatted(R.string.input_error_text, TuplesKt.to("value", this.value), TuplesKt.to("error", this.errorText)));
        }
    }
}
