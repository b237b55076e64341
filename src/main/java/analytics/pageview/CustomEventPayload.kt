package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * The payload reported for a page's error is the error's target.
 */
data class CustomEventPayload(
    val definition: ViewPageTarget,
    @JvmField val ctx: ContextEnum?,
    @JvmField val page: PageData?,
) : PayloadPageInfo<ViewPageTarget>(page) {
    override fun getContext(): ContextEnum? = ctx

    override fun getPayload(): ViewPageTarget = definition
}
