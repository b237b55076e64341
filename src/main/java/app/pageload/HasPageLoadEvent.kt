/*
 * Reports whether a node's metadata is a PageLoadEvent; any node that is not a metadata node fails
 * the cast.
 */
package app.pageload

import app.events2.EventNode

internal object HasPageLoadEvent : Function1<EventNode, Boolean> {
  override fun invoke(node: EventNode): Boolean {
    return (node as EventNode.EventMetadataNode<*>).metadata is PageLoadEvent
  }
}
