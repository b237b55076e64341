package app.http2

/**
 * An immutable URL as [UrlBuilder.build] makes it: the decoded parts, and [url], the string that
 * the builder formatted.
 */
class HttpUrl(
    val protocol: Protocol,
    val host: String,
    val port: Int,
    val pathSegments: List<String>,
    val queryParameters: Parameters,
    val fragment: String,
    val password: String?,
    val user: String?,
    val url: String,
) {
    override fun toString(): String = url
}
