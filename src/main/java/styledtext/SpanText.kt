package styledtext

import android.view.View
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.StyledString

/**
 * Named arguments of a styled string (see Spans.format).
 */
object SpanText {
    /** The argument [name] shows [text] as a link that runs [onClick]. */
    @JvmStatic
    fun clickable(name: String, text: String, onClick: (View) -> Unit): StyledString =
        SpanTextFactory.create(name, text, SpannableText.Companion.SpanFactories.ofSpan(onClick))
}
