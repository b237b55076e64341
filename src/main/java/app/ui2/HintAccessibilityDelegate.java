/*
 * Accessibility delegate that lets the default node setup run, then overwrites the node's text
 * with text and its hint with hint. requestErrorFocus passes a label and an error; hintDelegate
 * passes a null hint.
 */
package app.ui2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class HintAccessibilityDelegate extends View.AccessibilityDelegate {

    public final String text;

    public final String hint;

    public HintAccessibilityDelegate(String text, String hint) {
        super();
        this.text = text;
        this.hint = hint;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        String str = this.text;
        accessibilityNodeInfo.setText(str);
        accessibilityNodeInfo.setHintText(this.hint);
        accessibilityNodeInfo.setText(str);
    }
}
