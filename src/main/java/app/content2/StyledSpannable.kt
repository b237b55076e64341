/*
 * Wraps styled strings as context text whose fallback builds a JoinedStyledText, and holds shared
 * helpers that apply span providers to text.
 */
package app.content2

import android.text.SpannableStringBuilder
import app.styledtext.SpanProvider
import uitext.ContextText

class StyledSpannable(
        val styles: List<StyledString>
) : ContextText({
    JoinedStyledText(styles) {
        // This inner fallback joins with spaces using each entry's stored spans, so it needs no
        // Context.
        styles.joinTo(SpannableStringBuilder(),
                separator = " ",
                transform = SpannableConverter)
    }
}), TextSequence {

    object SpanUtils {

        /**
         * True if any span in any entry passes predicate; an empty list gives false.
         */
        @JvmStatic
        inline fun anyStyleMatches(
                styles: List<StyledString>,
                predicate: (SpanProvider) -> Boolean,
        ): Boolean = styles.any { (_, styles) ->
            styles.any(predicate)
        }

        @JvmStatic
        fun buildSpannable(
                text: String,
                styles: List<SpanProvider>
        ): SpannableStringBuilder {
            return SpannableStringBuilder(text).apply {
                // Providers run in list order on the same builder, each given the unchanged source
                // text.
                styles.forEach {
                    it.simpleFormatter(this, text)
                }
            }
        }
    }
}
