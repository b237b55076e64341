/*
 * Counts the lines that text would take at a pixel width with the TextView's paint, capped at
 * maxLines by ellipsizing the end; the view's own text is not used.
 */
package viewutil;

import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewExtensions {
    public static int countLines(TextView textView, int width, String text, int maxLines) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).build().getLineCount();
    }
}
