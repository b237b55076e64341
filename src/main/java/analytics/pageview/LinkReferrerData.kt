package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * Referrer from a link, where the referrer string itself serves as the page view id.
 */
data class LinkReferrerData(val referrer: String) : PageReferrer {
    override fun getContext(): ContextEnum = ContextEnum.walmartApp

    override fun getPageViewId(): String = referrer

    /**
     * A link referrer has no prior page view, so this is always null.
     */
    val referrerPageViewId: String?
        get() = null

    /** A link opens no render of its own, so it names none. */
    override fun getRenderViewId(): String? = null
}
