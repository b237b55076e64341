package app.host.events

import app.events2.EventNode
import app.pageload.PageLoadEvent

internal object ContentTypeFilter : Function1<EventNode.EventMetadataNode<*>, Boolean> {
  /**
   * Keeps only metadata nodes whose metadata is a PageLoadEvent.
   */
  override fun invoke(node: EventNode.EventMetadataNode<*>): Boolean = node.metadata is PageLoadEvent
}
