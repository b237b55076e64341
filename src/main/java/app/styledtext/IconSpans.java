/*
 * Builds styled text holding an icon span from a drawable, optional dimension resource and offset.
 */
package app.styledtext;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconSpans {
    public static final SpannableText create(Context context, Drawable drawable, CharSequence text, Integer num, Float f) {
        // A non-null num is read as a dimension resource id and turned into pixels; a null num
        // passes null.
        return new SpannableText(new ImageSpanLambda(
                num != null ? Integer.valueOf(context.getResources().getDimensionPixelSize(num.intValue())) : null,
                drawable, null, f, text, context));
    }
}
