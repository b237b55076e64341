package encoding

/**
 * Percent-encoding of URL parts, as Ktor's URL codec writes a byte that may not stand as it is.
 */
object HexEncoder {
    /** The byte as "%" and its two upper-case hex digits: 0x2f gives "%2F", -1 gives "%FF". */
    @JvmStatic
    fun encode(b: Byte): String {
        val code = b.toInt() and 0xff
        return charArrayOf('%', hexDigit(code shr 4), hexDigit(code and 0xf)).concatToString()
    }

    private fun hexDigit(digit: Int): Char =
        if (digit < 10) '0' + digit else 'A' + (digit - 10)
}
