/*
 * Pairs plain text with the span providers that the span helpers apply to it.
 */
package app.content2

import app.styledtext.SpanProvider

data class StyledString(
        val text: String,
        val styles: List<SpanProvider>
)
