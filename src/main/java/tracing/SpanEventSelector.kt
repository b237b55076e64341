/*
 * Maps an event metadata node to its metadata, handing it back as Any.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class SpanEventSelector : Function1<EventMetadataNode<*>,Any> {
    override operator fun invoke(node: EventMetadataNode<*>): Any = node.metadata

    companion object {
        val instance = SpanEventSelector()
    }
}
