package parsers

/**
 * Reads the boolean flags that tempo configs send as strings ("True", "False"): true only for
 * "true" in any case; null or anything else is false.
 */
object ShouldShowCloseParser {
    @JvmStatic
    fun parse(value: String?): Boolean = value.equals("true", ignoreCase = true)
}

/** The flag that this string stands for, as [ShouldShowCloseParser.parse] reads it. */
fun String?.shouldShowClose(): Boolean = ShouldShowCloseParser.parse(this)
