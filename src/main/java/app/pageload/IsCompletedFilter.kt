/*
 * Accepts every EventMetadataNode, whatever its metadata, and rejects every other node.
 */
package app.pageload

import app.events2.EventNode

internal object IsCompletedFilter : Function1<EventNode, Boolean> {
  override fun invoke(node: EventNode): Boolean {
    return node is EventNode.EventMetadataNode<*>
  }
}
