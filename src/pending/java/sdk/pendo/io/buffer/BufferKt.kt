package sdk.pendo.io.buffer

import sdk.pendo.io.buffer.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray
import okio.resolveDefaultParameter

/** The 16 lowercase hex characters, used when encoding bytes as hex. */
internal val HEX_DIGITS: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

/**
 * Attaches [cursor] to this buffer for reading and writing and returns it.
 *
 * @param cursor the cursor to attach; it must not already be attached to a buffer.
 */
public fun Buffer.attachCursor(cursor: Buffer.UnsafeCursor): Buffer.UnsafeCursor = resolveDefaultParameter(cursor).apply {
    check(buffer == null) { "already attached to a buffer" }
    buffer = this@attachCursor
    readWrite = true
}

/**
 * Removes the line that ends at [newline] and returns it as a [String] without its delimiter.
 * A `\r` directly before [newline] is removed as well.
 */
internal fun Buffer.readUtf8Line(newline: Long): String = if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
    readUtf8(newline - 1L).also {
        skip(2)
    }
} else {
    readUtf8(newline).also {
        skip(1)
    }
}

internal fun Buffer.selectFrom(options: Options, selectTruncated: Boolean = false): Int {
    val head = head ?: return if (selectTruncated) -2 else -1
    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var result = -1
    var trieIndex = 0
    loop@ while (true) {
        val nextStep = trie[trieIndex++]
        val prefixIndex = trie[trieIndex++]
        if (prefixIndex != -1) {
            result = prefixIndex
        }
        if (s == null) break
        val nextStep1: Int
        // Match all bytes in this node.
        if (nextStep < 0) {
            val trieLimit = trieIndex + nextStep * -1
            while (true) {
                val b = data[pos++].toInt() and 0xff
                if (b != trie[trieIndex++]) return result // Fail 'cause we found a mismatch.
                val scanComplete = trieIndex == trieLimit
                if (pos == limit) {
                    // We need to load the next segment to continue.
                    val segment = s!!.next!!
                    s = segment
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    if (segment === head) {
                        // We have reached the end of this buffer.
                        if (!scanComplete) break@loop
                        s = null // We were exhausted at the end of the scan.
                    }
                }
                if (scanComplete) {
                    nextStep1 = trie[trieIndex]
                    break
                }
            }
            // Search for a matching item.
        } else {
            val b = data[pos++].toInt() and 0xff
            val scanChoicesEnd = trieIndex + nextStep
            while (true) {
                if (trieIndex == scanChoicesEnd) return result // There was no matching option.
                if (b == trie[trieIndex]) {
                    // Found a matching option.
                    nextStep1 = trie[trieIndex + nextStep]
                    if (pos == limit) {
                        // We need to load the next segment to continue.
                        val segment = s!!.next!!
                        s = segment
                        pos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            s = null // We were exhausted at the end of the scan.
                        }
                    }
                    break
                }
                trieIndex++
            }
        }
        // A non-negative step is the index of a matching option; otherwise it leads to the next node.
        if (nextStep1 >= 0) return nextStep1
        trieIndex = -nextStep1
    }
    return if (selectTruncated) -2 else result
}
