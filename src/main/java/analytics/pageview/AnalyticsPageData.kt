/*
 * A page in string form: its name, optional context name and page-view id.
 */
package analytics.pageview

data class AnalyticsPageData(
        val name: String,
        val ctx: String? = null,
        val pageViewId: String? = null
)
