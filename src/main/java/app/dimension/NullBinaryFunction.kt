/*
 * Returns null for any pair of ints, shared through INSTANCE.
 */
package app.dimension

internal class NullBinaryFunction : (Int, Int) -> Any? {
    override fun invoke(
        left: Int,
        right: Int,
    ): Any? = null

    companion object {
        val INSTANCE = NullBinaryFunction()
    }
}
