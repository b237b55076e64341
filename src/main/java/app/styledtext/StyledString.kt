/*
 * Holds one named format argument together with its value and span styles. The factory builds one
 * from a text and a view action, and build returns the instance itself.
 */
package app.styledtext

import android.content.Context
import android.view.View

data class StyledString(
    val key: String,
    val value: Any,
    val styles: List<SpannableText>
) : TextProvider {
    companion object Factory {
        fun of(
            key: String,
            value: String,
            function: (View) -> Unit) =
            SpanTextFactory.create(
                key, value,
                SpannableText.Companion.SpanFactories.ofSpan(function)
            )
    }

    override fun build(context: Context): StyledString {
        return this
    }
}
