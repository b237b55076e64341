package io.filepath.internal

import io.filepath.Path2
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * The separator-aware parts of [Path2]: root detection, joining and canonicalising the bytes of a
 * path, for both UNIX ("/") and Windows ("\", "C:\", UNC "\\server") forms.
 */
object PathPlatform {
    @JvmField val SLASH: ByteString = "/".encodeUtf8()
    @JvmField val BACKSLASH: ByteString = "\\".encodeUtf8()
    @JvmField val DOT: ByteString = ".".encodeUtf8()
    @JvmField val DOT_DOT: ByteString = "..".encodeUtf8()
    private val ANY_SLASH: ByteString = "/\\".encodeUtf8()

    /** The number of bytes in the root of [path] ("/", "\", "C:\" or a UNC root), or -1 if it is relative. */
    @JvmStatic
    fun rootLength(path: Path2): Int {
        val bytes = path.bytes
        if (bytes.size == 0) return -1
        if (bytes[0] == '/'.code.toByte()) return 1
        if (bytes[0] == '\\'.code.toByte()) {
            if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                var uncRootEnd = bytes.indexOf(BACKSLASH, 2)
                if (uncRootEnd == -1) uncRootEnd = bytes.size
                return uncRootEnd
            }
            return 1
        }
        if (bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte()) {
            val c = bytes[0].toInt().toChar()
            if (c !in 'a'..'z' && c !in 'A'..'Z') return -1
            return 3
        }
        return -1
    }

    /** The separator [path] already uses, or null when it has none. */
    @JvmStatic
    fun volumeRoot(path: Path2): ByteString? = when {
        path.bytes.indexOf(SLASH) != -1 -> SLASH
        path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
        else -> null
    }

    @JvmStatic
    fun toSlash(separator: String): ByteString = when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }

    private fun toSlash(byte: Byte): ByteString = when (byte.toInt()) {
        '/'.code -> SLASH
        '\\'.code -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $byte")
    }

    /** [child] if it is absolute or names a volume, otherwise [child] appended to [parent]. */
    @JvmStatic
    fun resolve(parent: Path2, child: Path2, normalize: Boolean): Path2 {
        if (rootLength(child) != -1 || child.volumeLetter != null) return child
        val slash = volumeRoot(parent) ?: volumeRoot(child) ?: toSlash(Path2.separator)
        val buffer = Buffer()
        buffer.write(parent.bytes)
        if (buffer.size > 0) buffer.write(slash)
        buffer.write(child.bytes)
        return build(buffer, normalize)
    }

    /**
     * Reads the whole buffer as a path: keeps its root, drops "." and empty segments and, when
     * [resolved] is true, folds each ".." into the segment before it. An empty path becomes ".".
     */
    @JvmStatic
    fun build(buffer: Buffer, resolved: Boolean): Path2 {
        var slash: ByteString? = null
        val result = Buffer()

        // The root prefix: "/", "\", "\\" (UNC), "C:" or "C:\".
        var leadingSlashCount = 0
        while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            val byte = buffer.readByte()
            slash = slash ?: toSlash(byte)
            leadingSlashCount++
        }
        val windowsUncPath = leadingSlashCount >= 2 && slash == BACKSLASH
        if (windowsUncPath) {
            result.write(slash!!)
            result.write(slash)
        } else if (leadingSlashCount > 0) {
            result.write(slash!!)
        } else {
            val limit = buffer.indexOfElement(ANY_SLASH)
            slash = slash ?: if (limit == -1L) toSlash(Path2.separator) else toSlash(buffer[limit])
            if (startsWithVolumeLetterAndColon(buffer, slash)) {
                if (limit == 2L) {
                    result.write(buffer, 3L)
                } else {
                    result.write(buffer, 2L)
                }
            }
        }

        val absolute = result.size > 0

        val canonicalParts = mutableListOf<ByteString>()
        while (!buffer.exhausted()) {
            val limit = buffer.indexOfElement(ANY_SLASH)
            val part: ByteString
            if (limit == -1L) {
                part = buffer.readByteString()
            } else {
                part = buffer.readByteString(limit)
                buffer.readByte()
            }

            if (part == DOT_DOT) {
                if (absolute && canonicalParts.isEmpty()) {
                    // ".." above the root stays at the root.
                } else if (!resolved || canonicalParts.isEmpty() || canonicalParts.last() == DOT_DOT) {
                    canonicalParts.add(part)
                } else {
                    canonicalParts.removeAt(canonicalParts.lastIndex)
                }
            } else if (part != DOT && part != ByteString.EMPTY) {
                canonicalParts.add(part)
            }
        }

        for (i in canonicalParts.indices) {
            if (i > 0) result.write(slash)
            result.write(canonicalParts[i])
        }
        if (result.size == 0L) {
            result.write(DOT)
        }
        return Path2(result.readByteString())
    }

    private fun startsWithVolumeLetterAndColon(buffer: Buffer, slash: ByteString): Boolean {
        if (slash != BACKSLASH) return false
        if (buffer.size < 2) return false
        if (buffer[1] != ':'.code.toByte()) return false
        val b = buffer[0].toInt().toChar()
        return b in 'a'..'z' || b in 'A'..'Z'
    }
}
