/*
 * Predicate that is true only for event metadata nodes carrying a SpanEvent.StartEvent; the
 * companion holds a shared instance.
 */
package tracing

import app.events2.EventNode.EventMetadataNode

internal class StartEventFilter : Function1<EventMetadataNode<*>,Boolean> {
    override operator fun invoke(node: EventMetadataNode<*>): Boolean = node.metadata is SpanEvent.StartEvent

    companion object {
        val instance = StartEventFilter()
    }
}
