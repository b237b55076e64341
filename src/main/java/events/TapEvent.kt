package events

import app.analytics.events.AnalyticsEvent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * A tap on the button named [buttonName], on [page] in [context]: a "buttonTap" event with the
 * button, page and context names, followed by [pairs] in their order.
 */
class TapEvent(
    buttonName: String,
    context: ContextEnum?,
    page: PageEnum?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "buttonTap",
    "buttonName" to buttonName,
    "pageName" to page?.name,
    "ctx" to context?.name,
    *pairs
)
