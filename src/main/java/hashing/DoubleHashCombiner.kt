package hashing

/** One step of a data class's hash code for a Double field: adds the value's hash to the seed, then scales. */
object DoubleHashCombiner {
    @JvmStatic
    fun combine(value: Double, seed: Int, multiplier: Int): Int {
        return (value.hashCode() + seed) * multiplier
    }
}
