/*
 * Returns the metadata object of an event metadata node, typed as Any.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class SpanEventGetter : Function1<EventMetadataNode<*>,Any> {
    override operator fun invoke(node: EventMetadataNode<*>): Any = node.metadata

    companion object {
        val instance = SpanEventGetter()
    }
}
