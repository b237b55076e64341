package auth.otp2

/**
 * Turns the list into an array each time it is invoked, so callers get a fresh array.
 */
internal class PairListToArrayLambda(private val pairs: List<Pair<String, String>>): () -> Array<Pair<String, String>> {
    
    /**
     * Returns an array of all elements
     *
     * @return An [Array] containing all of the elements of this collection.
     */
    override fun invoke(): Array<Pair<String, String>> = pairs.toTypedArray()
    
}
