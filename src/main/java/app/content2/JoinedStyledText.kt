/*
 * Joins styled strings into one spannable with a single space between them, resolving each style
 * against a Context before it is applied.
 */
package app.content2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.content2.StyledSpannable.SpanUtils.buildSpannable
import uitext.ContextText

class JoinedStyledText(
        val styles: List<StyledString>,
        defaultSpannableOperation: () -> Spannable
) : ContextText(defaultSpannableOperation) {
    /**
     * In the lambda, destructuring shadows the class's styles with each entry's own list, and
     * createSpan maps it to what buildSpannable applies.
     */
    override fun createText(context: Context): CharSequence = styles.joinTo(SpannableStringBuilder(), " ") { (text, styles) ->
        buildSpannable(text, styles.map { it.createSpan(context) })
    }
}
