package app.config7

/**
 * Matches values whose [Number.toLong] is strictly less than [threshold].
 */
class ValueBelowFilter(private val threshold: Long) : (Any?) -> Boolean {
    /**
     * Throws ClassCastException for null or non-Number values; fractional values are truncated, so
     * 4.9 with threshold 5 matches.
     */
    override fun invoke(value: Any?): Boolean = (value as Number).toLong() < threshold
}
