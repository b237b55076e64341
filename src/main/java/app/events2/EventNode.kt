package app.events2

import node.Node
import metadata.Event2
import java.util.UUID
import telemetry.OperationEvent

/**
 * EventNode uses a common match type for all the events.
 * All events are associated to a single root [ProcessNode], the only node that matches a missing (null) node.
 */
sealed class EventNode : Node<EventNode>() {
    /**
     * The root node keeps a fixed default id; only a missing (null) parent matches it.
     */
    data class ProcessNode(override val id: String = "1") : EventNode() {

        override fun matches(other: EventNode?): Boolean {
            return other == null
        }
    }

    /**
     * A blank host id never matches, so a node cannot attach through an empty id.
     */
    data class HostNode(override val id: String, val hostId: String?) : EventNode() {

        // Without a host id the node attaches to the root, otherwise to the host node with that id.
        override fun matches(other: EventNode?): Boolean {
            return other != null && (
                (this.hostId == null && other is ProcessNode) ||
                    (other is HostNode && other.id.isNotBlank() && other.id == this.hostId)
                )
        }
    }

    /**
     * Every operation node shares one constant id and always hangs directly under the root.
     */
    data class OperationNode(val event: OperationEvent) : EventNode() {

        companion object {
            const val OPERATION_NODE_ID = "operation"
        }

        override val id: String
            get() = OPERATION_NODE_ID

        override fun matches(other: EventNode?): Boolean {
            return other is ProcessNode
        }
    }

    // We create new metadata nodes per each event info.
    data class EventMetadataNode<T : Event2>(
        val metadata: T,
        val hostId: String,
        override val id: String = UUID.randomUUID().toString()
    ) : EventNode() {

        /**
         * Attaches to whichever node has this host id; a null other never matches, since hostId is
         * non-null.
         */
        override fun matches(other: EventNode?): Boolean {
            return other?.id == this.hostId
        }
    }
}
