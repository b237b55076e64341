/*
 * Switches the collapse text's view to end ellipsizing. When a layout exists with enough lines, it
 * also sets the content description to the text up to the end of the last collapsed line.
 */
package app.design.glue;

import android.text.Layout;
import android.text.TextUtils;
import android.widget.TextView;

import glass.platform.design.components.WcpCollapseText;

public final class CollapseTextEllipsizeRunnable implements Runnable {
    public final WcpCollapseText collapseText;

    public CollapseTextEllipsizeRunnable(TextView textView, WcpCollapseText wcpCollapseText) {
        this.collapseText = wcpCollapseText;
    }

    @Override
    public final void run() {
        Layout layout = this.collapseText.getTextView$design_components_release().getLayout();
        // With no layout yet, the description is left unchanged. Example: with 2 collapsed lines
        // and a 5-line layout, 1 < 5 passes and the description becomes the text from 0 to the end
        // of line index 1.
        if (layout != null && this.collapseText.getCollapsedLines() - 1 < layout.getLineCount()) {
            this.collapseText.getTextView$design_components_release().setContentDescription(this.collapseText.getTextView$design_components_release().getText().subSequence(0, layout.getLineEnd(this.collapseText.getCollapsedLines() - 1)));
        }
        this.collapseText.getTextView$design_components_release().setEllipsize(TextUtils.TruncateAt.END);
    }
}
