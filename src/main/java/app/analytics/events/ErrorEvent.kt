/*
 * Error event with action "error"; page and context are stored by enum name, and null arguments
 * add no key.
 */
package app.analytics.events

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class ErrorEvent(
    context: ContextEnum?,
    page: PageEnum?,
    errorType: String?,
    errorMessage: String?,
    r: String?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "error",
    "errorType" to errorType,
    "errorMessage" to errorMessage,
    "pageName" to page?.name,
    "ctx" to context?.name,
    "r" to r,
    *pairs
)
