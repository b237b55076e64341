/*
 * Extracts a header's value; findHeaderPair uses it as the transform for joinToString.
 */
package apollo.network

import com.apollographql.apollo3.api.http.HttpHeader

object HeaderValueGetter : (HttpHeader) -> String {
    override fun invoke(header: HttpHeader): String = header.value
}
