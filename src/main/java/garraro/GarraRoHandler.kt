/*
 * Handles span start and end analytics events against a StateTree of EventNode. A start adds a
 * start-metadata node under the "operation" key. An end finds the first unnamed start node there,
 * swaps it for its completed form, records the phase and may report completion. Both branches
 * fetch TimedStringStore through ApiRegistry, and nodes that cannot be found are reported to the
 * tracker as internal errors rather than thrown.
 */
package garraro

import app.events2.EventNode
import app.events2.ResultFinder
import app.history.ResultMapper
import app.history.TimedStringStore
import logging.LogTagged
import logging.Logger2
import app.lookup.StateTree
import app.module3.ApiRegistry
import app.outcome.AnalyticsEvent
import app.outcome.TelemetryErrorType
import app.outcome.TrackerProvider
import app.returns.refund.RefundStateLambda
import handlers.PerformanceHandler
import tracing.CompleteEventMapper
import tracing.ReportCompletionAction
import tracing.SpanEvent as SpanMetadata
import tracing.SpanTracker

class GarraRoHandler : PerformanceHandler<EventNode>, LogTagged {

    val logger = Logger2("GarraRoHandler")

    override fun canHandle(event: AnalyticsEvent): Boolean {
        return event is SpanEvent
    }

    /**
     * Returns false only for non-span events; every span event returns true, even one dropped
     * early.
     */
    override fun handle(event: AnalyticsEvent, tree: StateTree<EventNode>): Boolean {
        if (event !is SpanEvent) return false
        when (event) {
            is SpanEvent.SpanStart -> {
                // Uses the operation name of the first entry found in the tree, falling back to an
                // empty id if any step of the chain is null.
                val spanID: String = ((ResultFinder.findFirstEntry(tree)?.event?.operation?.getName()) ?: "")
                // If the store has no span name for this id, the event is accepted without adding
                // a node.
                val start = ApiRegistry
                    .requireApi(TimedStringStore::class.java)
                    .phaseSpanName(spanID) ?: return true
                tree.dispatch(
                    EventNode.EventMetadataNode(
                        SpanMetadata.StartEvent(start),
                        "operation",
                    )
                )
            }
            is SpanEvent.SpanEnd -> {
                // With no operation node, the search below runs on an empty sequence, so the end
                // event changes nothing.
                val operationNode = StateTree.findByKey(tree, "operation", tree.root, 4)
                val metadataNodes = if (operationNode == null) {
                    emptySequence()
                } else {
                    operationNode.children.asSequence().filter { it is EventNode.EventMetadataNode<*> }
                }
                // The first start event of the operation that has no name yet.
                val eventMetadata = metadataNodes
                    .filter { (it as EventNode.EventMetadataNode<*>).metadata is SpanMetadata.StartEvent }
                    .firstOrNull {
                        ((it as EventNode.EventMetadataNode<*>).metadata as SpanMetadata.StartEvent).name == null
                    } as EventNode.EventMetadataNode<*>?
                if (eventMetadata != null) {
                    // This one result is used both for the phase record and for the completion
                    // report.
                    val result = ResultMapper.toResult(null)
                    val mapper = CompleteEventMapper(eventMetadata as EventNode.EventMetadataNode<SpanMetadata.StartEvent>, event, "operation")

                    // Replace the start node by its completed form under the same parent.
                    val nodeId = eventMetadata.id
                    // The node is looked up again by id from the root, so the replacement is made
                    // through the parent it currently has.
                    val node = StateTree.findNode(tree.root, false, RefundStateLambda(nodeId, 1)) as EventNode?
                    if (node == null) {
                        TrackerProvider.getTracker().trackEvent(
                            TelemetryErrorType.InternalError,
                            "StateTree.replaceNodeById",
                            "failed to find child node",
                            mapOf("subjectId" to nodeId)
                        )
                    } else {
                        val parent = node.parent
                        if (parent == null) {
                            TrackerProvider.getTracker().trackEvent(
                                TelemetryErrorType.InternalError,
                                "StateTree.replaceNodeById",
                                "failed to find parent node",
                                mapOf("subjectId" to nodeId)
                            )
                        } else {
                            // The old node is removed before the mapped replacement is dispatched
                            // to the same parent, so the parent does not hold both at once.
                            val replacement = mapper.invoke(node)
                            parent.removeChild(node)
                            parent.dispatch(replacement)
                        }
                    }

                    // The phase is recorded even when finding the node or its parent failed above.
                    val start = eventMetadata.metadata as SpanMetadata.StartEvent
                    ApiRegistry
                        .requireApi(TimedStringStore::class.java)
                        .recordPhase("operation", start.spanId, result)
                    // Only start events without a subject id can trigger a completion report, and
                    // only when SpanTracker allows it for "operation".
                    if (start.subjectId == null) {
                        val reporter = ReportCompletionAction(
                            tree,
                            event,
                            result
                        )
                        if (SpanTracker.shouldReport(
                                tree,
                                "operation"
                            )
                        ) {
                            reporter.invoke()
                        }
                    }
                }
            }
        }
        return true
    }

    override val TAG: String get() = logger.tag
}
