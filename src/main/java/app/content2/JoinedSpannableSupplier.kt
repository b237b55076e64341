package app.content2

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Joins one line's segments into a single Spannable, separated by spaces, for a
 * [JoinedStyledText] to show before it has a context.
 */
class JoinedSpannableSupplier(private val styles: List<StyledString>) : () -> Spannable {
    override fun invoke(): Spannable = styles.joinTo(SpannableStringBuilder(), " ", transform = SpannableConverter)
}
