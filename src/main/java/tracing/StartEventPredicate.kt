/*
 * Returns true only when a node's metadata is a SpanEvent.StartEvent; the companion keeps one
 * reusable instance.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class StartEventPredicate: Function1<EventMetadataNode<*>, Boolean> {
    override fun invoke(node: EventMetadataNode<*>): Boolean {
        return node.metadata is SpanEvent.StartEvent
    }

    companion object {
        val instance = StartEventPredicate()
    }
}
