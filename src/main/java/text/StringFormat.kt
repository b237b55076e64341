package text

/**
 * Builds a string in a StringBuilder sized up front to the expected length; the generated JSON
 * adapters name themselves with it in toString().
 */
object StringFormat {
    @JvmStatic
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
