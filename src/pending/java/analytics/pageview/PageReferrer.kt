package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * Identifies the page and render that led to a page.
 */
interface PageReferrer {
    val renderViewId: String?
        get() = null

    val context: ContextEnum

    val pageViewId: String

    /** The page view that the referring page itself came from, when known. */
    val referrerPageViewId: String?
}
