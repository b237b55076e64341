package hashing

/** One step of a data class's hash code for a Long field: adds the value's hash to the seed, then scales. */
object LongHashCombiner {
    @JvmStatic
    fun combine(seed: Int, multiplier: Int, value: Long): Int {
        return (seed + value.hashCode()) * multiplier
    }
}
