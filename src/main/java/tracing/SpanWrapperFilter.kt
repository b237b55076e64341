/*
 * Accepts any item that is an EventMetadataNode, whatever its type argument, and rejects
 * everything else.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class SpanWrapperFilter : Function1<Any,Boolean> {
    override operator fun invoke(item: Any): Boolean = item is EventMetadataNode<*>

    companion object {
        val instance = SpanWrapperFilter()
    }
}
