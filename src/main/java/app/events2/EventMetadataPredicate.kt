/*
 * Returns true only for EventMetadataNode instances of any metadata type; null gives false.
 */
package app.events2

object EventMetadataPredicate : Function1<Any?, Boolean> {
    override fun invoke(node: Any?): Boolean {
        return node is EventNode.EventMetadataNode<*>
    }
}
