package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

/**
 * The payload reported for this page is the message definition.
 */
data class MessageData(
    val definition: MessageDefinition,
    override val ctx: ContextEnum?,
    val page: PageData?,
) : PayloadPageInfo(page) {
    override fun getPayload(): MetadataDecoder = definition
}
