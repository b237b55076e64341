package app.composite

import app.html.HtmlContent
import app.html.HtmlSource

/**
 * [HtmlSource] whose [HtmlContent] is created from the given text on first access.
 */
class LazyProvider(htmlCopy: String?) : HtmlSource {
    /**
     * Parsing happens once, on first read, and the cached instance is reused afterward.
     */
    val provider: HtmlContent by lazy { HtmlContent(htmlCopy) }
}
