/*
 * Referrer taken from an earlier page. getPageViewId returns the page enum's name, while that
 * page's own view id sits in referrerPageViewId.
 */
package analytics.pageview

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class PageReferrerData(
    val ctx: ContextEnum,
    val referrerPage: PageEnum,
    @JvmField val referrerPageViewId: String?,
    @JvmField val renderViewId: String?
) : PageReferrer {
    override fun getContext(): ContextEnum = ctx

    override fun getPageViewId(): String = referrerPage.name

    override fun getRenderViewId(): String? = renderViewId
}
