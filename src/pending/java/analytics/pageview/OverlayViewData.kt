package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * The payload reported for this overlay is the overlay definition.
 */
data class OverlayViewData(
    val definition: OverlayDefinition,
    override val ctx: ContextEnum?,
    val page: PageData?
) : PayloadPageInfo(page) {
    override fun getPayload(): MetadataDecoder {
        return definition
    }

    /**
     * Written by hand, so it must be updated whenever a constructor property is added.
     */
    override fun toString(): String {
        return "OverlayViewData(definition=$definition, ctx=$ctx, page=$page)"
    }
}
