/*
 * Message event with action "message"; page and context enums are stored by name, and null
 * arguments add no key.
 */
package app.analytics.events

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class MessageEvent(
    context: ContextEnum?,
    page: PageEnum?,
    messageType: String?,
    text: String?,
    r: String?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "message",
    "pageName" to page?.name,
    "ctx" to context?.name,
    "messageType" to messageType,
    "text" to text,
    "r" to r,
    *pairs
) {
    /**
     * Same as the primary constructor with r set to null, so the event gets no "r" key.
     */
    constructor(
        context: ContextEnum?,
        page: PageEnum?,
        messageType: String?,
        text: String?,
        vararg pairs: Pair<String, Any?>
    ) : this(
        context, page, messageType, text, null, *pairs
    )
}
