/*
 * An analytics event telling whether a render had content, with its page data.
 */
package app.render

import app.outcome.AnalyticsEvent

data class RenderSignal(val hasContent: Boolean, val pageData: Any?) : AnalyticsEvent
