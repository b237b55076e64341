/*
 * Accessibility delegate that lets the default node setup run, then reads label and value as a
 * single text joined by a period and two spaces, for example "Store.  Open". Its hint comes from a
 * string resource. Long click is turned off on both the node and the view, so screen readers offer
 * no long-press action.
 */
package app.ui2;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final String label;
    public final String value;

    public LabelAccessibilityDelegate(String label, String value) {
        super();
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setText(this.label + ".  " + this.value);
        info.setHintText(StringsHelper.getString(R.string.label_accessibility_text));
        info.unwrap().setLongClickable(false);
        view.setLongClickable(false);
    }
}
