/*
 * Accessibility delegate that reports a TextView's text to accessibility services with each dash
 * swapped for a string resource, so the announced text differs from the displayed text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.miroro.android.seller.R;
import kotlin.text.Regex;

import app.styledtext.StringsHelper;

public final class AccessibleTextDelegate extends AccessibilityDelegateCompat {
    public final TextView textView;

    public AccessibleTextDelegate(TextView textView) {
        this.textView = textView;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The default node info is filled in first, and only its text is overridden afterwards;
        // the text is read at this moment, so later edits to the TextView are reflected.
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Each dash in the text is replaced by a string resource for the announced text
        info.setText(new Regex("-").replace(this.textView.getText(), StringsHelper.getString(R.string.accessible_text_text)));
    }
}
