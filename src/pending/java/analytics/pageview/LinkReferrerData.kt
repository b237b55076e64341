package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * Referrer from a link, where the referrer string itself serves as the page view id.
 */
data class LinkReferrerData(val referrer: String) : PageReferrer {
    override val context: ContextEnum = ContextEnum.walmartApp

    override val pageViewId: String
        get() = referrer

    /**
     * A link referrer has no prior page view, so this is always null.
     */
    override val referrerPageViewId: String?
        get() = null
}
