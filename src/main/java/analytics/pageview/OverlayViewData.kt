/*
 * Carries an overlay definition with optional context and page data, and returns the definition as
 * the payload; toString lists these three fields.
 */
package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

data class OverlayViewData(
    val definition: OverlayDefinition,
    @JvmField val ctx: ContextEnum?,
    @JvmField val page: PageData?
) : PayloadPageInfo<OverlayDefinition>(page) {
    override fun getContext(): ContextEnum? = ctx

    override fun getPayload(): OverlayDefinition {
        return definition
    }

    override fun toString(): String {
        return "OverlayViewData(definition=$definition, ctx=$ctx, page=$page)"
    }
}
