/*
 * Represents a file-system path as raw UTF-8 bytes, treating both '/' and '\' as separators so
 * that Unix, drive-letter and UNC forms can be handled. Equality, hashing and ordering use only
 * the bytes, so two spellings of the same location are different paths. PathPlatform supplies root
 * detection, building and joining. The factories and resolve build without resolving, and
 * relativize combines the segments of two paths into a new relative path.
 */
package io.filepath

import io.filepath.internal.PathPlatform
import io.filepath.internal.PathPlatform.BACKSLASH
import io.filepath.internal.PathPlatform.DOT
import io.filepath.internal.PathPlatform.DOT_DOT
import io.filepath.internal.PathPlatform.SLASH
import java.io.File
import okio.Buffer
import okio.ByteString

class Path2(
    @JvmField val bytes: ByteString
) : Comparable<Path2> {

    /**
     * Recomputed on every access by splitting the bytes after the root at each '/' or '\'. A
     * trailing separator adds no empty last segment, but a doubled separator does: "a//b" gives
     * [a, "", b].
     */
    internal val segments: ArrayList<ByteString>
        get() {
            val result = ArrayList<ByteString>()
            var start = PathPlatform.rootLength(this)

            // A root length of -1 means there is no root. Otherwise a single backslash directly
            // after the root is skipped so that it does not produce an empty first segment.
            if (start == -1) {
                start = 0
            } else if (start < bytes.size && bytes[start] == '\\'.code.toByte()) {
                start++
            }

            var segmentStart = start
            for (i in start until bytes.size) {
                if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
                    result += bytes.substring(segmentStart, i)
                    segmentStart = i + 1
                }
            }
            if (segmentStart < bytes.size) {
                result += bytes.substring(segmentStart, bytes.size)
            }
            return result
        }

    @get:JvmName("parent")
    val parent: Path2?
        get() {
            // ".", "/" and "\" have no parent.
            if ((bytes == DOT) ||
                (bytes == SLASH) ||
                (bytes == BACKSLASH)
            ) {
                return null
            }

            // Handle dot dot.
            if (bytes.endsWith(DOT_DOT) &&
                (bytes.size == 2 ||
                        bytes.rangeEquals(bytes.size - 3, SLASH, 0, 1) ||
                        bytes.rangeEquals(bytes.size - 3, BACKSLASH, 0, 1))
            ) {
                // When the path ends in a ".." segment, its parent cannot be found by trimming
                // text, so null is returned.
                return null
            }

            // Otherwise walk the string backwards.
            var lastSlashIndex = bytes.lastIndexOf(SLASH)
            // A forward slash takes priority, and a backslash is searched for only when there is
            // no '/' at all; for example, "a\b/c" splits at index 3, which gives the parent "a\b".
            if (lastSlashIndex == -1) {
                lastSlashIndex = bytes.lastIndexOf(BACKSLASH)
            }

            if (lastSlashIndex == 2 && volumeLetter != null) {
                return if (bytes.size == 3) {
                    null // Path is "C:\", which does not have a parent
                } else {
                    Path2(bytes.substring(endIndex = 3)) // Path is "C:\xyz", the parent is "C:\".
                }
            }

            if (lastSlashIndex == 1 && bytes.rangeEquals(0, BACKSLASH, 0, BACKSLASH.size)) {
                return null // Path is a UNC root like "\\", and it does not have a parent
            }

            return if (lastSlashIndex == -1 && volumeLetter != null) {
                if (bytes.size == 2) {
                    null // Path is "C:", which does not have a parent
                } else {
                    Path2(bytes.substring(endIndex = 2)) // Path is like "C:example.txt", the parent is "C:".
                }
            } else when (lastSlashIndex) {
                -1 -> Path2(DOT) // Path is a simple file name like "example.txt", the parent is ".".
                0 -> Path2(bytes.substring(endIndex = 1)) // Path starts with '/', the parent is the root '/'.
                else -> Path2(bytes.substring(endIndex = lastSlashIndex)) // General case, split to immediate parent.
            }
        }

    /**
     * Only a path with no '/' at all, whose second byte is ':' and whose first byte is an ASCII
     * letter, has a volume letter; "C:\x" gives 'C', but "C:/x" gives null.
     */
    @get:JvmName("volumeLetter")
    val volumeLetter: Char?
        get() {
            if (bytes.indexOf(SLASH) != -1 || bytes.size < 2 || bytes[1] != ':'.code.toByte()) {
                return null
            }
            val c = bytes[0].toInt().toChar()
            return if (c in 'a'..'z' || c in 'A'..'Z') c else null
        }

    /**
     * Builds the path that leads from other to this one. For this "a/b/c" and other "a/x", one
     * segment is shared, so the buffer gets "../" for x and then "b/" and "c/", giving "../b/c/"
     * before PathPlatform.build.
     */
    fun relativize(other: Path2): Path2 {
        val thisRootLength = PathPlatform.rootLength(this)
        val thisRoot = if (thisRootLength == -1) null else Path2(bytes.substring(0, thisRootLength))
        val otherRootLength = PathPlatform.rootLength(other)
        val otherRoot = if (otherRootLength == -1) null else Path2(other.bytes.substring(0, otherRootLength))

        // The roots must match exactly, so a relative path paired with an absolute one, or two
        // different drives, fail with IllegalArgumentException.
        require(thisRoot == otherRoot) {
            "Paths of different roots cannot be relative to each other: $this and $other"
        }

        val myBits = segments
        val nextBits = other.segments

        val minSize = minOf(myBits.size, nextBits.size)
        var segmentSkip = 0
        while (segmentSkip < minSize &&
            myBits[segmentSkip] == nextBits[segmentSkip]) {
            segmentSkip++
        }

        // If the paths are identical, there's no path.
        if (segmentSkip == minSize && bytes.size == other.bytes.size) {
            // Reached only when every segment of the shorter list is shared and the byte lengths
            // are equal.
            return Factory.fromString("")
        }

        // Confirm that there's no "..".
        require(nextBits.subList(segmentSkip, nextBits.size).indexOf(DOT_DOT) == -1) {
            "Impossible relative path to resolve: $this and $other"
        }

        // Everything else works out.
        val buffer = Buffer()
        // The separator comes from other's volume root, then from this path's volume root, then
        // from the platform separator.
        val slash = PathPlatform.volumeRoot(other)
            ?: PathPlatform.volumeRoot(this)
            ?: PathPlatform.toSlash(separator)

        // Each remaining segment of other adds one ".." to climb out of it, and the next loop then
        // descends through the remaining segments of this path.
        for (bit in segmentSkip until nextBits.size) {
            buffer.write(DOT_DOT)
            buffer.write(slash)
        }
        for (bit in segmentSkip until myBits.size) {
            buffer.write(myBits[bit])
            buffer.write(slash)
        }

        return PathPlatform.build(buffer, resolved = false)
    }

    override fun toString(): String = bytes.utf8()

    override fun hashCode(): Int = bytes.hashCode()

    override fun equals(other: Any?): Boolean {
        return (other is Path2) && (other.bytes == this.bytes)
    }

    override fun compareTo(other: Path2): Int {
        return bytes.compareTo(other.bytes)
    }

    /**
     * The child string is first built into its own path, then joined to this path by PathPlatform
     * with normalize set to false.
     */
    fun resolve(child: String): Path2 {
        val buffer = Buffer()
        buffer.writeUtf8(child)
        return PathPlatform.resolve(this, child = PathPlatform.build(buffer, resolved = false), normalize = false)
    }

    /**
     * Both factories write the text into a buffer and build without resolving; fromFile uses the
     * File's toString form of its path.
     */
    object Factory {

        @JvmStatic
        fun fromString(path: String): Path2 {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathPlatform.build(buffer, resolved = false)
        }

        @JvmStatic
        fun fromFile(file: File): Path2 {
            val buffer = Buffer()
            buffer.writeUtf8(file.toString())
            return PathPlatform.build(buffer, resolved = false)
        }
    }

    fun toFile(): File = File(bytes.utf8())

    companion object {
        // The platform's File.separator, which relativize uses as its last fallback.
        @JvmField
        val separator: String = File.separator
    }
}
