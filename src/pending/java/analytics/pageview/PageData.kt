package analytics.pageview

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Every field overrides PageInfo2; only pageName is required, the rest may be null.
 */
data class PageData(
    override val pageName: PageEnum,
    override val ctx: ContextEnum?,
    override val pageViewId: String?,
    override val referrer: String?,
    override val referrerPageViewId: String?
) : PageInfo2()
