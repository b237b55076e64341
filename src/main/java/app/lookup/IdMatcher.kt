/*
 * Matches a node whose id equals the tag; non-nodes throw ClassCastException.
 */
package app.lookup

import node.Node as Entity

public class IdMatcher(private val tag: String) : (Any?) -> Boolean {

    override fun invoke(filter: Any?): Boolean {
        return (filter as Entity<*>).id == tag
    }
}
