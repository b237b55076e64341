/*
 * Accessibility delegate that keeps the default node setup, then puts a fixed label into the
 * node's text and a fixed hint into its hint text.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final String label;
    public final String hint;

    public LabelAccessibilityDelegate(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The super call must come first so the label and hint overwrite the defaults rather than
        // being overwritten by them.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setText(this.label);
        accessibilityNodeInfo.setHintText(this.hint);
        accessibilityNodeInfo.setText(this.label);
    }
}
