package tracing

import app.events2.EventNode
import app.events2.EventNode.EventMetadataNode
import app.lookup.StateTree

/**
 * Decides when an operation's spans may be reported.
 */
internal object SpanTracker {
    /**
     * True once the operation node under [key] holds a completed span and no span is still open.
     */
    fun shouldReport(tree: StateTree<EventNode>, key: String): Boolean {
        val operation = StateTree.findNode(tree.root, false) { node: Any? -> (node as EventNode).id == key }
            as EventNode? ?: return false
        val spans = operation.children.asSequence()
            .filter(SpanWrapperFilter.instance)
            .map { it as EventMetadataNode<*> }
        return spans.none(StartEventFilter.instance) && spans.any(CompleteEventFilter.instance)
    }
}
