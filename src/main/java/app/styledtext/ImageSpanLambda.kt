/*
 * Formats a builder by sizing and optionally tinting a drawable. It wraps the drawable in an
 * ImageSpan, or in an IconSpan when a scale is given, and spans it over the text's length.
 */
package app.styledtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.FloatRange
import design.foundation.colors.ThemeColors
import design.foundation.utils.color.ThemedColor

class ImageSpanLambda(
    private val height: Int?,
    private val drawable: Drawable,
    private val tint: ThemedColor?,
    @FloatRange(from = 0.0)
    private val scale: Float?,
    private val contentDescription: CharSequence,
    private val context: Context
) : (SpannableStringBuilder, String) -> Unit {

    override fun invoke(
        builder: SpannableStringBuilder,
        text: String
    ) {
        // If height is specified, resize drawable to that
        if (height != null) {
            // Width keeps the aspect ratio. A 48x24 drawable with height 12 gets bounds 0,0,24,12,
            // and integer division drops any remainder.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth * height / drawable.intrinsicHeight,
                height
            )
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // Bounds and tint are set on the drawable object itself, so each invocation reconfigures
        // the same instance.
        if (tint != null) {
            drawable.setTint(ThemeColors.resolveColor(context, tint))
        }

        // A null scale selects a bottom-aligned ImageSpan. Otherwise IconSpan receives the scale
        // and the Context.
        val span: DynamicDrawableSpan = if (scale == null) {
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        } else {
            IconSpan(drawable, context, scale)
        }

        // DynamicDrawableSpan.contentDescription exists only from API 30 (R), so older versions
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            span.contentDescription = contentDescription
        }

        // Scope span to its entire range with SPAN_INCLUSIVE_EXCLUSIVE
        builder.setSpan(
            span,
            0,
            text.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}
