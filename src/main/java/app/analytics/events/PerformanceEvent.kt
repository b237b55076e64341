/*
 * Performance event with action "performance"; elapsedTime is always stored as a Long, and phases,
 * if given, is rebuilt as a sanitized list.
 */
package app.analytics.events

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

open class PerformanceEvent(
    name: String, page: PageEnum?,
    context: ContextEnum?, elapsedTime: Long, phases: ArrayList<*>?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "performance",
    "name" to name,
    "pageName" to page?.name,
    "ctx" to context?.name,
    "elapsedTime" to elapsedTime,
    "phases" to phases,
    *pairs
)
