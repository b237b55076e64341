/*
 * Wraps a pair supplier and forwards each invocation to it unchanged.
 */
package network.logging

class LazyPairsLambda(
    private val function: () -> Array<Pair<String, Any?>>
) : () -> Array<Pair<String, Any?>> {
    override fun invoke(): Array<Pair<String, Any?>> {
        return function()
    }
}
