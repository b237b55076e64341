package app.pageload

import app.events2.EventNode
import tracing.SpanEvent

internal object IsLoadEventOrCompletedFilter : Function1<EventNode, Boolean> {
  override fun invoke(p1: EventNode): Boolean {
    // Safe cast yields null for other metadata, so the check fails without throwing.
    return p1 is EventNode.EventMetadataNode<*> &&
      ((p1.metadata as? PageLoadEvent) is PageLoadEvent || p1.metadata is SpanEvent)
  }
}
