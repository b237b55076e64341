package hashing

/** One step of a data class's hash code for an Int field: adds the value's hash to the seed, then scales. */
object IntHashCombiner {
    @JvmStatic
    fun combine(value: Int, seed: Int, multiplier: Int): Int {
        return (value.hashCode() + seed) * multiplier
    }
}
