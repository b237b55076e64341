package hashing

/** One step of a data class's hash code: adds a nullable string's hash (0 for null), then scales. */
object HashCombiner {
    @JvmStatic
    fun combine(seed: Int, multiplier: Int, value: String?): Int {
        return (seed + (value?.hashCode() ?: 0)) * multiplier
    }
}
