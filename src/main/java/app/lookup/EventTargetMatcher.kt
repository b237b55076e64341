package app.lookup

import app.events2.EventNode

/**
 * Finds where an event belongs in the state tree: a node matches when the event hangs under it
 * (the event's own [EventNode.matches] of that node).
 */
public class EventTargetMatcher(private val event: EventNode) : (Any?) -> Boolean {

    override fun invoke(node: Any?): Boolean {
        return event.matches(node as EventNode?)
    }
}
