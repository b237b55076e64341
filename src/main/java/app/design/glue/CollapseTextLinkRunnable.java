/*
 * Counts how many lines the full text takes at the text view's current width and stores the count
 * in lineCount. The link button is then shown only when that count exceeds the collapsed line
 * limit.
 */
package app.design.glue;

import android.view.View;
import android.widget.TextView;

import glass.platform.design.components.WcpCollapseText;

import viewutil.TextViewExtensions;

public final class CollapseTextLinkRunnable implements Runnable {
    public final WcpCollapseText collapseText;

    public CollapseTextLinkRunnable(TextView textView, WcpCollapseText wcpCollapseText) {
        this.collapseText = wcpCollapseText;
    }

    @Override
    public final void run() {
        WcpCollapseText wcpCollapseText = this.collapseText;
        WcpCollapseText wcpCollapseText2 = this.collapseText;
        // The count uses the view's current width, so it matches what is drawn only after the view
        // has been laid out. Integer.MAX_VALUE is passed as the final argument to countLines.
        wcpCollapseText.lineCount = TextViewExtensions.countLines(wcpCollapseText2.getTextView$design_components_release(), wcpCollapseText2.getTextView$design_components_release().getWidth(), wcpCollapseText2.getTextView$design_components_release().getText().toString(), Integer.MAX_VALUE);
        // Example: 4 counted lines with 3 collapsed lines shows the button, while 3 lines hides it
        // with GONE, so it takes no space.
        this.collapseText.getLinkButton$design_components_release().setVisibility(this.collapseText.lineCount > this.collapseText.getCollapsedLines() ? View.VISIBLE : View.GONE);
    }
}
