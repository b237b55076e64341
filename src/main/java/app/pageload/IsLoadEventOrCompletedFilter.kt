/*
 * Accepts a metadata node only when its metadata is a PageLoadEvent or a SpanEvent; the type check
 * runs before metadata is read.
 */
package app.pageload

import app.events2.EventNode
import tracing.SpanEvent

internal object IsLoadEventOrCompletedFilter : Function1<EventNode, Boolean> {
  override fun invoke(node: EventNode): Boolean {
    return node is EventNode.EventMetadataNode<*> &&
      ((node.metadata as? PageLoadEvent) is PageLoadEvent || node.metadata is SpanEvent)
  }
}
