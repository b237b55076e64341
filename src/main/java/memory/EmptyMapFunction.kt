/*
 * Supplier of an empty map, with one shared instance in EMPTY.
 */
package memory

class EmptyMapFunction : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
    companion object {
        @JvmField
        val EMPTY = EmptyMapFunction()
    }
}
