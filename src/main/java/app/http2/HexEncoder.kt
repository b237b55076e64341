package app.http2

import io.ktor.http.decodeURLPart
import io.ktor.http.decodeURLQueryComponent
import java.nio.charset.Charset

/**
 * Decodes the percent-encoded parts of a URL, with ktor's codecs.
 */
internal object HexEncoder {
    /** One path segment; a plus stays a plus. */
    fun decodeSegment(segment: String): String = segment.decodeURLPart()

    /**
     * The fragment. [defaults] marks the arguments that keep their default, as a Kotlin default
     * bridge does: 1 [start] (0), 2 [end] (the length), 4 [plusIsSpace] (false).
     */
    fun decodeFragment(start: Int, fragment: String, end: Int, defaults: Int, plusIsSpace: Boolean): String {
        val from = if (defaults and 1 != 0) 0 else start
        val to = if (defaults and 2 != 0) fragment.length else end
        val plus = if (defaults and 4 != 0) false else plusIsSpace
        return fragment.decodeURLQueryComponent(from, to, plus)
    }

    /** [value] from [start] to [end], a plus read as a space when [plusIsSpace]. */
    fun decode(value: String, start: Int, end: Int, plusIsSpace: Boolean, charset: Charset): String =
        value.decodeURLQueryComponent(start, end, plusIsSpace, charset)
}
