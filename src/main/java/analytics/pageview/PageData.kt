package analytics.pageview

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Every field backs a PageInfo2 getter; only pageName is required, the rest may be null.
 */
data class PageData(
    @JvmField val pageName: PageEnum,
    @JvmField val ctx: ContextEnum?,
    @JvmField val pageViewId: String?,
    @JvmField val referrer: String?,
    @JvmField val referrerPageViewId: String?
) : PageInfo2() {
    override fun getPage(): PageEnum = pageName

    override fun getContext(): ContextEnum? = ctx

    // PageInfo2 gives the page view id as its page name.
    override fun getPageName(): String? = pageViewId

    override fun getSectionName(): String? = referrer

    override fun getDetailName(): String? = referrerPageViewId
}
