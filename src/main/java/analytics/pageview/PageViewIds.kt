package analytics.pageview

import java.util.UUID

/** A new id for one page view. */
fun generatePageId(): String = UUID.randomUUID().toString()

/** The page view id, which PageInfo2 gives as its page name. */
val PageInfo2.pageViewId: String?
    get() = pageName
