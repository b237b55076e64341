/*
 * Turns a map entry into a header pair, with the entry's key as the header name and its value as
 * the result key, or null when no header has that name.
 */
package apollo.network

import com.apollographql.apollo3.api.http.HttpHeader

internal class HeaderEntryMapper(
    private val headers: List<HttpHeader>,
) : (Map.Entry<String, String>) -> Pair<String, String>? {
    override fun invoke(entry: Map.Entry<String, String>): Pair<String, String>? =
        ResponseHeaders.findHeaderPair(entry.key, entry.value, headers)
}
