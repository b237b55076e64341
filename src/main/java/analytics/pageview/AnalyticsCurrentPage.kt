/*
 * Current page name and context, plus optional page-view and render-view ids.
 */
package analytics.pageview

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class AnalyticsCurrentPage(
    val pageName: PageEnum,
    val ctx: ContextEnum,
    val pageViewId: String?,
    val renderViewId: String?
)
