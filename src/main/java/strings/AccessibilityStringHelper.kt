package strings

/** Joins two pieces of text, as Java's string concatenation does (a null piece reads "null"). */
object AccessibilityStringHelper {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
