/*
 * Turns a StyledString into a spannable by applying its stored span providers, with no Context
 * needed.
 */
package app.content2

import android.text.Spannable
import app.content2.StyledSpannable.SpanUtils.buildSpannable

object SpannableConverter : (StyledString) -> CharSequence {

    override fun invoke(ss: StyledString): Spannable =
            buildSpannable(ss.text, ss.styles)
}
