package apollo.network

import com.apollographql.apollo3.api.http.HttpHeader
import encoding.HexEncoder

// Kind 0 looks up a header pair by name; any other kind appends an encoded byte to a builder.
class MappingFunction(private val captured: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 expects a String value and a captured header list; the other branch expects a
            // Number, truncated to a byte, and a captured StringBuilder. A mismatch throws
            // ClassCastException.
            0 -> (value as String).let { name -> ResponseHeaders.findHeaderPair(name, name, captured as List<HttpHeader>) }
            else -> {
                (captured as StringBuilder).append(HexEncoder.encode((value as Number).toByte()))
                Unit
            }
        }
}
