/*
 * Finishes collapsing a collapse/expand text view by switching its text to end ellipsizing and,
 * when possible, giving it an accessibility description.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miroro.glass.ui.shared.CollapseExpandTextView;

public final class EllipsizeRunnable implements Runnable {
    public final CollapseExpandTextView view;
    public final String contentDescription;

    public EllipsizeRunnable(TextView textView, CollapseExpandTextView collapseExpandTextView, String str) {
        this.view = collapseExpandTextView;
        this.contentDescription = str;
    }

    @Override
    public final void run() {
        // The layout is null until the text has been laid out, and the check ensures the text
        // reaches the collapsed line count; with 3 collapsed lines and a 5-line layout, 2 < 5
        // passes and lineEnd is the end of the third line.
        if (this.view.getTextView$feature_ui_shared_release().getLayout() != null && this.view.getCollapsedLineCount$feature_ui_shared_release() - 1 < this.view.getTextView$feature_ui_shared_release().getLayout().getLineCount()) {
            int lineEnd = this.view.getTextView$feature_ui_shared_release().getLayout().getLineEnd(this.view.getCollapsedLineCount$feature_ui_shared_release() - 1);
            View textView$feature_ui_shared_release = this.view.getTextView$feature_ui_shared_release();
            String str = this.contentDescription;
            if (str == null) {
                // Without a supplied description, screen readers get the visible text up to the
                // last collapsed line, followed by a period.
                str = this.view.getTextView$feature_ui_shared_release().getText().subSequence(0, lineEnd) + ".";
            }
            textView$feature_ui_shared_release.setContentDescription(str);
        }
        // Ellipsizing is applied even when the description step was skipped.
        this.view.getTextView$feature_ui_shared_release().setEllipsize(TextUtils.TruncateAt.END);
    }
}
