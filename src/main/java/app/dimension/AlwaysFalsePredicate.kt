/*
 * A shared int predicate that rejects every value, reached through INSTANCE.
 */
package app.dimension

internal class AlwaysFalsePredicate : (Int) -> Boolean {
    override fun invoke(arg: Int): Boolean {
        return false
    }

    companion object {
        val INSTANCE = AlwaysFalsePredicate()
    }
}
