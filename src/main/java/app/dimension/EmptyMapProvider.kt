/*
 * Supplies an empty map of extra diagnostic arguments, shared through INSTANCE.
 */
package app.dimension

public class EmptyMapProvider : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return emptyMap()
    }

    companion object {
        val INSTANCE = app.dimension.EmptyMapProvider()
    }
}
