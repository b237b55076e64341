package app.text2;

import android.content.res.TypedArray;
import android.widget.TextView;

public final class TextAppearanceHelper {

    // Applies the text appearance referenced by a theme attribute, or the default style if it can't be resolved.
    public static final void setTextAppearanceFromAttr(TextView textView, int attr, int defaultStyle) {
        // Resolves a single attribute, so index 0 below refers to attr.
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(new int[]{attr});
        Integer num = null;
        try {
            // Falls back to defaultStyle when attr is unset or the lookup throws. num stays null
            // only after an exception.
            num = Integer.valueOf(obtainStyledAttributes.getResourceId(0, defaultStyle));
        } catch (Exception unused) {
        }
        // Recycled on every path, because the exception is swallowed above.
        obtainStyledAttributes.recycle();
        textView.setTextAppearance(num != null ? num.intValue() : defaultStyle);
    }
}
