/*
 * Puts text into views, and resolves lazy text against the view's Context before it is shown.
 */
package app.styledtext;

import android.content.Context;
import android.widget.TextView;

public final class TextResolver {
    public static final void setResolvedText(TextView textView, CharSequence text) {
        // A null text skips resolution and clears the view with setText(null).
        CharSequence resolvedText = text != null ? resolveText(textView.getContext(), text) : null;
        textView.setText(resolvedText);
    }

    public static final CharSequence resolveText(Context context, CharSequence text) {
        // Any text that does not implement LazyCharSequence is returned unchanged.
        LazyCharSequence lazyCharSequence = (LazyCharSequence) (!(text instanceof LazyCharSequence) ? null : text);
        if (lazyCharSequence != null) {
            CharSequence resolve = lazyCharSequence.resolve(context);
            // If resolution gives null, the original lazy text is shown instead.
            if (resolve != null) {
                return resolve;
            }
        }
        return text;
    }
}
