package app.block

/**
 * Turns the value-type code of a stored consent entry (1 string, 2 int, 3 boolean) into the kind
 * the consent backup copies by: 0 string, 1 int, 2 boolean.
 */
object ConsentValueMapper {
    fun toKind(code: Int): Int = when (code) {
        1 -> 0
        2 -> 1
        3 -> 2
        else -> throw IllegalArgumentException("Unknown value type code: $code")
    }
}
