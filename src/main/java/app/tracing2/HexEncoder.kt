/*
 * Writes each byte as two lowercase hex digits, high nibble first; for example, byte -1 becomes
 * "ff".
 */
package app.tracing2

val HEX_DIGITS = "0123456789abcdef".toCharArray()

val randomBytesFunction: (Int) -> ByteArray = RandomBytesFunction

fun StringBuilder.appendHex(bytes: ByteArray) {
  bytes.forEach {
    append(HEX_DIGITS[it.toInt().shr(4).and(0xf)])
    append(HEX_DIGITS[it.toInt().and(0xf)])
  }
}
