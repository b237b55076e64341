/*
 * Builds a completed-span node from a stored start node: name, span id, start time and phase type
 * come from the start event's metadata, and the result carries the given trace id.
 */
package tracing

import app.events2.EventNode
import app.events2.EventNode.EventMetadataNode
import garraro.SpanEvent.SpanEnd

internal class CompleteEventMapper(
    private val startWrapper: EventMetadataNode<SpanEvent.StartEvent>,
    private val converter: SpanEnd,
    private val traceId: String,
) :
    (EventNode) -> EventMetadataNode<SpanEvent.CompleteEvent> {
    override operator fun invoke(node: EventNode): EventMetadataNode<SpanEvent.CompleteEvent> {
        val startPhaseMeta = startWrapper.metadata
        // The result depends only on constructor arguments, so repeated calls give equal
        // CompleteEvents, each with null endTime and subjectId.
        val metadata = 
            SpanEvent.CompleteEvent(
                startPhaseMeta.name,
                startPhaseMeta.spanId,
                startPhaseMeta.occurredAt,
                startPhaseMeta.phaseType
            )
        return EventMetadataNode(metadata, traceId)
    }
}
