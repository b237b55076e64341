package analytics.pageview

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Referrer pointing to a previously shown page.
 */
data class PageReferrerData(
    val ctx: ContextEnum,
    val referrerPage: PageEnum,
    override val referrerPageViewId: String?,
    override val renderViewId: String?
) : PageReferrer {
    override val context: ContextEnum
        get() = ctx

    /**
     * The page enum name stands in as the view id, e.g. a page named HOME yields "HOME".
     */
    override val pageViewId: String = referrerPage.name
}
