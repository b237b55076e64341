package analytics.pageview

import java.util.UUID

/** A new id for one page view. */
fun generatePageId(): String = UUID.randomUUID().toString()
