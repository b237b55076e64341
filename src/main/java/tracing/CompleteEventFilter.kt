/*
 * Predicate on event metadata nodes that accepts only those whose metadata is a
 * SpanEvent.CompleteEvent.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class CompleteEventFilter : Function1<EventMetadataNode<*>,Boolean> {
    override operator fun invoke(node: EventMetadataNode<*>): Boolean =
        node.metadata is SpanEvent.CompleteEvent

    companion object {
        val instance = CompleteEventFilter()
    }
}
