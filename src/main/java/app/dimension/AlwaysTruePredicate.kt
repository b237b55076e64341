/*
 * A shared int predicate that accepts every value, reached through INSTANCE.
 */
package app.dimension

internal class AlwaysTruePredicate : (Int) -> Boolean {
    override fun invoke(arg: Int): Boolean {
        return true
    }

    companion object {
        val INSTANCE = AlwaysTruePredicate()
    }
}
