/*
 * Turns characters into base-40 values and packs each full triplet of values into two output
 * chars. encode feeds characters from EncodeState into a local buffer and reserves output space
 * after each one. At the end of input it removes trailing characters that would leave a bad
 * remainder. finish then writes the triplets and sets g.state to 0. copyBounded is a separate
 * channel copy helper.
 */
package app.codec

import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.copyTo

/**
 * Packs characters into base-40 values, three at a time, and writes every triplet as two bytes.
 *
 * Characters outside the basic set take a shift value first, so they use two or more values.
 */
open class TripleEncoder : Encoder {

    /** Encodes input characters until the input ends or another mode fits better. */
    override fun encode(g: EncodeState) {
        val buf = StringBuilder()
        while (g.hasNext()) {
            val char = g.next()
            g.index++
            var max = encodeChar(buf, char)
            // Two output chars are counted for each complete triplet in buf, and a partial triplet
            // counts nothing yet, so 7 values give 4.
            val unwritten = (buf.length / 3) * 2
            val codewordCount = g.output.length + unwritten
            g.reserve(codewordCount)
            // maxFinal is the room left in the reserved bound, and it chooses the trimming below.
            val maxFinal = g.bound!!.end - codewordCount
            if (!g.hasNext()){
                val buf2 = StringBuilder()
                // With two values left over and room other than two, the last character is removed
                // and index stepped back; buf2 only serves to reset max.
                if (buf.length % 3 == 2 && maxFinal != 2){
                    buf.delete(buf.length - max, buf.length)
                    g.index--
                    max = encodeChar(buf2, g.next())
                    g.bound = null
                }
                while (
                    (buf.length % 3 == 1) &&
                    (max > 3 || maxFinal != 1)
                ){
                    buf.delete(buf.length - max, buf.length)
                    g.index--
                    max = encodeChar(buf2, g.next())
                    g.bound = null
                }
                break
            }
            if (
                (buf.length % 3 == 0) &&
                Endpoints.lookAhead(g.index, groupSize(), g.input) != groupSize()
            ) {
                g.state = 0
                break
            }
        }
        finish(g, buf)
    }

    /**
     * Returns how many values it appended, so encode can delete that character again; e.g. 'A'
     * gives 65 - 51 = 14, and '!' gives shift 1 then 0.
     */
    open fun encodeChar(it: StringBuilder, char: Char): Int{
        when (char){
            ' ' -> it.append(3.toChar())
            in '0' .. '9' -> it.append((char.code - 44).toChar())
            in 'A' .. 'Z' -> it.append((char.code - 51).toChar())
            in '\u0000' .. '\u001F' -> {
                it.append(0.toChar())
                it.append(char)
                return 2
            }
            in ' ' .. '/' -> {
                it.append(1.toChar())
                it.append((char.code - 33).toChar())
                return 2
            }
            in ':' .. '@' -> {
                it.append(1.toChar())
                it.append((char.code - 43).toChar())
                return 2
            }
            in '[' .. '_' -> {
                it.append(1.toChar())
                it.append((char.code - 69).toChar())
                return 2
            }
            in '`' .. '\u007F' -> {
                it.append(2.toChar())
                it.append((char.code - 96).toChar())
                return 2
            }
            else -> {
                // Codes above 0x7F get two prefix values, and the character minus 128 is encoded
                // after them, so 'é' (233) becomes 'i', then shift 2 and 9, for four values.
                it.append("\u0001\u001E")
                return 2 + encodeChar(it, (char.code - 128).toChar())
            }
        }
        return 1
    }

    open fun groupSize() = 1

    open fun finish(g: EncodeState, buf: StringBuilder){
        val outputSpace = (buf.length / 3) * 2 + g.output.length
        g.reserve(outputSpace)
        // reserveLeft picks the case below: two leftover values are padded with 0 into a triplet,
        // one leftover is allowed only when exactly one output slot remains, and any other
        // leftover raises the error.
        val reserveLeft = g.bound!!.end - outputSpace

        if (buf.length % 3 == 2){
            buf.append(0.toChar())
            while (buf.length >= 3) {
                emitPair(g, buf)
            }
            if (g.hasNext()) {
                g.write('\u00FE')
            }
        } else if (
            reserveLeft == 1 &&
            (buf.length % 3 == 1)
        ) {
            while (buf.length >= 3) {
                emitPair(g, buf)
            }
            if (g.hasNext()) {
                g.write('\u00FE')
            }
            g.index--
        } else if (buf.length % 3 == 0) {
            while (buf.length >= 3) {
                emitPair(g, buf)
            }
            if (reserveLeft > 0 || g.hasNext()) {
                g.write('\u00FE')
            }
        } else {
            error("Unexpected case. Please report!")
        }
        g.state = 0
    }

    companion object {
        /** Copies at most [limit] bytes from [src] to [dest] and returns how many were copied. */
        suspend fun copyBounded(
            src: ByteChannelSequentialBase,
            dest: ByteChannelSequentialBase,
            limit: Long
        ): Long {
            require(src !== dest)
            // When the source was closed with a cause, dest is closed with it and 0 is returned
            // without copying anything.
            src.closedCause?.let {
                dest.close(it)
                return 0L
            }
            var remainingLimit = limit
            while (remainingLimit > 0L) {
                if (!src.await(1)) break
                val bytesCopied = src.copyTo(dest, remainingLimit)
                if (bytesCopied == 0L) break
                remainingLimit -= bytesCopied
                if (bytesCopied > 0L) {
                    dest.flush()
                }
            }
            // Counts only bytes actually copied, e.g. limit 10 with copies of 6 then 4 returns 10;
            // a non-positive limit returns 0.
            return limit - remainingLimit
        }

        fun emitPair(g: EncodeState, buf: StringBuilder) {
            // Three values combine as 1600a + 40b + c + 1, so 3, 4, 5 give 4966, written high then
            // low as 19 and 102.
            val byte: Char = (
                1600 * (buf[0].code) +
                40 * (buf[1].code) +
                (buf[2].code) + 1
            ).toChar()
            g.output.append(String(charArrayOf(
                (byte.code / 0x100).toChar(), (byte.code % 0x100).toChar()
            )))
            buf.delete(0, 3)
        }
    }
}
