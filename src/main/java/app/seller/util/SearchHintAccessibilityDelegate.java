/*
 * Accessibility delegate that gives a view a hint built from a formatted string resource and the
 * text of a given TextView.
 */
package app.seller.util;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;

public final class SearchHintAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final TextView textView;

    public SearchHintAccessibilityDelegate(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The text is read each time the node is set up, so the hint follows the TextView's
        // current text instead of its text at construction.
        info.setHintText(StringsHelper.getFormatted(R.string.search_hint_accessibility_text, TuplesKt.to("searchHintText", this.textView.getText())));
    }
}
