/*
 * Makes a character range of a spannable string underlined and clickable, with the click passed to
 * a Kotlin callback.
 */
package app.seller.util;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanUtils {
    public static final void setClickableUnderline(SpannableString spannableString, int start, int end, Function1<? super View, Unit> listener) {
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range does
        // not join the span. Both spans use the same range.
        spannableString.setSpan(new UnderlineSpan(), start, end, 33);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.invoke(widget);
            }
        }, start, end, 33);
    }
}
