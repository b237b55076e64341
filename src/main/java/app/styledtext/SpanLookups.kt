package app.styledtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The string [resId] with each named placeholder replaced by its styled value in [args]. */
fun format(@StringRes resId: Int, vararg args: StyledString): SpannableString =
    Spans.format(resId, *args)

/** The value of the placeholder [key] for [format], drawn with each of [styles]. */
fun span(key: String, value: Any, vararg styles: SpannableText): StyledString =
    SpanTextFactory.create(key, value, *styles)

/**
 * Draws [drawable] in place of the placeholder text, [heightRes] high when given (width kept in
 * proportion) and raised by [textSizeMultiple] when given; [contentDescription] is read out for it.
 */
fun drawableSpan(
    context: Context,
    drawable: Drawable,
    contentDescription: CharSequence?,
    @DimenRes heightRes: Int?,
    textSizeMultiple: Float?,
): SpannableText = IconSpans.create(context, drawable, contentDescription ?: "", heightRes, textSizeMultiple)
