package app.analytics.events

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Event logged when a module is viewed.
 */
class ModuleViewEvent(
    context: ContextEnum?,
    page: PageEnum?,
    r: String?,
    moduleType: String?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "moduleView",
    "pageName" to page?.name,
    "ctx" to context?.name,
    "r" to r,
    "moduleType" to moduleType,
    *pairs
)
