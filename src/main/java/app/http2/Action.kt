package app.http2

import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import io.ktor.http.URLBuilder as KtorUrlBuilder

/**
 * Reads URL strings into a [UrlBuilder] with ktor's URL parser.
 */
internal object Action {
    /** The path "/": one empty segment. */
    @JvmField
    val ROOT_PATH: List<String> = listOf("")

    /**
     * Takes the parts that [urlString] gives into [builder]; a relative URL keeps the builder's
     * other parts. Values stay encoded, as the builder holds them. Returns [builder].
     */
    fun parseUrl(builder: UrlBuilder, urlString: String): UrlBuilder {
        val parsed = KtorUrlBuilder()
        parsed.protocol = URLProtocol(builder.protocol.scheme, builder.protocol.defaultPort)
        parsed.host = builder.host
        parsed.port = builder.port
        parsed.encodedUser = builder.user
        parsed.encodedPassword = builder.password
        parsed.encodedPathSegments = builder.pathSegments
        builder.parameters.entries().forEach { (name, values) -> parsed.encodedParameters.appendAll(name, values) }
        parsed.encodedFragment = builder.fragment
        parsed.trailingQuery = builder.trailingSlash
        parsed.takeFrom(urlString)

        builder.protocol = Protocol(parsed.protocol.name, parsed.protocol.defaultPort)
        builder.host = parsed.host
        builder.port = parsed.port
        builder.user = parsed.encodedUser
        builder.password = parsed.encodedPassword
        builder.pathSegments = parsed.encodedPathSegments
        builder.parameters.clear()
        parsed.encodedParameters.entries().forEach { (name, values) -> builder.parameters.appendAll(name, values) }
        builder.fragment = parsed.encodedFragment
        builder.trailingSlash = parsed.trailingQuery
        return builder
    }
}
