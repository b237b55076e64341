/*
 * Pairs a message definition and optional context with page data, and returns the definition as
 * the payload.
 */
package analytics.pageview

import com.miroro.analytics.schema.ContextEnum

data class MessageData(
    val definition: MessageDefinition,
    @JvmField val ctx: ContextEnum?,
    @JvmField val page: PageData?,
) : PayloadPageInfo<MessageDefinition>(page) {
    override fun getContext(): ContextEnum? = ctx

    override fun getPayload(): MessageDefinition = definition
}
