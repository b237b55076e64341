package app.html

/**
 * HTML content; [htmlCopy] may be null.
 */
data class HtmlContent(
    val htmlCopy: String?,
)
