/*
 * Provides UTF-8 helpers for the buffer package: a walker that counts how many UTF-16 chars a
 * prefix of code points takes while rejecting control characters and malformed input, a hex digit
 * parser and a byte-string copier. utf8Size delegates to utf8CharCount, which decodes one sequence
 * at a time based on the lead byte's high bits.
 */
package sdk.pendo.io.buffer

import sdk.pendo.io.buffer.Buffer
import okio.ByteString

/** An empty char array. */
internal val EMPTY_CHARS: CharArray = CharArray(0)

/**
 * Returns the number of UTF-16 chars taken by the first [codePointCount] code points of these
 * UTF-8 bytes, or all of them if there are fewer. Returns -1 if a control character other than
 * `\n` and `\r`, or a malformed sequence, is reached first.
 */
internal fun ByteArray.utf8Size(codePointCount: Int): Int = utf8CharCount(this, codePointCount)

private fun utf8CharCount(s: ByteArray, codePointCount: Int): Int {
    val length = s.size
    var i = 0
    var charCount = 0
    // codePoints is compared before it is incremented, so the return fires once exactly
    // codePointCount code points are counted; for example, a count of 2 on "abc" returns 2 at the
    // third byte.
    var codePoints = 0

    // A malformed sequence counts as a replacement character, which is rejected.
    while (i < length) {
        val b0 = s[i].toInt()
        // Kotlin bytes are signed, so a non-negative value is an ASCII byte and every lead or
        // continuation byte of a longer sequence is negative.
        if (b0 >= 0) {
            // Run of single-byte code points.
            if (codePoints++ == codePointCount) return charCount
            if (b0 != '\n'.code && b0 != '\r'.code && (b0 in 0..31 || b0 in 127..159) || b0 == 0xFFFD) return -1
            charCount += if (b0 < 0x10000) 1 else 2
            i++
            while (i < length && s[i] >= 0) {
                val b1 = s[i++].toInt()
                if (codePoints++ == codePointCount) return charCount
                if (b1 != '\n'.code && b1 != '\r'.code && (b1 in 0..31 || b1 in 127..159) || b1 == 0xFFFD) return -1
                charCount += if (b1 < 0x10000) 1 else 2
            }
            continue
        }
        // Arithmetic shift keeps the sign, so shr 5, 4 or 3 giving -2 matches lead bytes 110xxxxx,
        // 1110xxxx or 11110xxx.
        if (b0 shr 5 == -2) {
            // Two-byte sequence.
            if (length <= i + 1) return if (codePoints == codePointCount) charCount else -1
            val b1 = s[i + 1].toInt()
            // A truncated or broken sequence still returns charCount when the requested count was
            // already reached, since it lies past the counted prefix; otherwise the result is -1.
            if ((b1 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            // XOR with 0xf80 clears both the continuation marker and the sign-extended lead bits;
            // for example, C3 A9 gives 0xE9.
            val codePoint = b1 xor 0xf80 xor (b0 shl 6)
            if (codePoint < 0x80) return if (codePoints == codePointCount) charCount else -1
            if (codePoints++ == codePointCount) return charCount
            if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 0xFFFD) return -1
            charCount += if (codePoint < 0x10000) 1 else 2
            i += 2
        } else if (b0 shr 4 == -2) {
            // Three-byte sequence.
            if (length <= i + 2) return if (codePoints == codePointCount) charCount else -1
            val b1 = s[i + 1].toInt()
            if ((b1 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            val b2 = s[i + 2].toInt()
            if ((b2 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            val codePoint = (b1 shl 6) xor (0xfffe1f80.toInt() xor b2) xor (b0 shl 12)
            if (codePoint < 0x800) return if (codePoints == codePointCount) charCount else -1
            if (codePoint in 0xD800..0xDFFF) return if (codePoints == codePointCount) charCount else -1
            if (codePoints++ == codePointCount) return charCount
            if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 0xFFFD) return -1
            charCount += if (codePoint < 0x10000) 1 else 2
            i += 3
        } else if (b0 shr 3 == -2) {
            // Four-byte sequence.
            if (length <= i + 3) return if (codePoints == codePointCount) charCount else -1
            val b1 = s[i + 1].toInt()
            if ((b1 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            val b2 = s[i + 2].toInt()
            if ((b2 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            val b3 = s[i + 3].toInt()
            if ((b3 and 0xc0) != 0x80) return if (codePoints == codePointCount) charCount else -1
            val codePoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)
            // Values above 0x10FFFF, surrogate halves and four-byte forms below 0x10000 all end
            // the scan as malformed.
            if (codePoint > 0x10FFFF) return if (codePoints == codePointCount) charCount else -1
            if (codePoint in 0xD800..0xDFFF) return if (codePoints == codePointCount) charCount else -1
            if (codePoint < 0x10000) return if (codePoints == codePointCount) charCount else -1
            if (codePoints++ == codePointCount) return charCount
            if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0..31 || codePoint in 127..159) || codePoint == 0xFFFD) return -1
            // Every accepted four-byte code point is at least 0x10000, so it takes a surrogate
            // pair of 2 chars.
            charCount += if (codePoint < 0x10000) 1 else 2
            i += 4
        } else {
            // A stray continuation byte, or a lead byte of 11111xxx, is handled like any other
            // malformed sequence.
            return if (codePoints == codePointCount) charCount else -1
        }
    }
    // Reached when the bytes run out before codePointCount is met, so all code points are counted;
    // an empty array gives 0.
    return charCount
}

/**
 * Accepts both cases, so 'b' and 'B' both give 11; any other char throws.
 */
internal fun Char.hexDigitValue() = (when {
    this in '0'..'9' -> this - '0'
    this in 'a'..'f' -> this - 'a' + 10
    this in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
})

/**
 * Copies byteCount bytes of data, starting at offset, into buffer unchanged, with no re-encoding.
 */
internal fun ByteString.writeUtf8(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(data, offset, byteCount)
}
