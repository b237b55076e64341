package ds

/**
 * A one-shot listener that is told a value once (the challenge SDK's managers keep these and tell
 * them whether the SDK is ready).
 */
fun interface BooleanListener<T> {
    fun onChanged(value: T)
}
