/*
 * Collects URL parts in mutable fields and fills an empty host, plus any unset protocol or port,
 * from a shared default URL. build then decodes the path, fragment and credentials into an
 * HttpUrl. The HttpUrl's text comes from UrlFormatter, which reads the same fields.
 */
package app.http2

import app.http.values.MutableStringValues

/**
 * Builds immutable HTTP URLs with path segments and query parameters.
 */
public class UrlBuilder {

    /**
     * UNSET and a port of 0 are the "not given" markers that applyDefaults replaces; the formatter
     * also omits a port of 0.
     */
    public var protocol: Protocol = Protocol.UNSET

    public var host: String = ""

    public var port: Int = 0

    public var pathSegments: List<String> = mutableListOf()

    public var parameters: ParametersBuilder = ParametersBuilderFactory.create()

    public var fragment: String = ""

    public var trailingSlash: Boolean = false

    public var user: String? = null

    public var password: String? = null

    /**
     * The getter wraps parameters anew on every read, so it always follows the current parameters
     * field, even after reassignment.
     */
    private val queryHolder get() = ForwardingParameters(parameters)

    public fun applyDefaults() {
        // Defaults apply only when host is empty and the scheme is not file; then host is always
        // replaced, but an explicit protocol or a non-zero port such as 8080 is kept.
        if (this.host.isNotEmpty() || this.protocol.scheme == "file") {
            return
        }

        val default = defaultUrl

        this.host = default.host

        if (this.protocol == Protocol.UNSET) {
            this.protocol = default.protocol
        }
        if (this.port == 0) {
            this.port = default.port
        }
    }

    public fun build(): HttpUrl {
        // Defaults are applied before the fields are captured, so the snapshot already holds any
        // fallback host, protocol and port.
        applyDefaults()

        val _protocol = protocol

        val _host = host

        val _port = port

        val _pathSegments = pathSegments
            .map(HexEncoder::decodeSegment)

        val _queryParameters = ParametersCopier.copyOf(queryHolder.delegate)

        val _fragment = HexEncoder.decodeFragment(0, fragment, 0, 15, false)

        val _user = user?.let {
            HexEncoder.decode(it, 0, it.length, false, Charsets.UTF_8)
        }

        val _password = password?.let {
            HexEncoder.decode(it, 0, it.length, false, Charsets.UTF_8)
        }

        applyDefaults()

        val url = StringBuilder(256)

        // The text is rendered from the builder's own fields, not the decoded copies above, so
        // segments, fragment and credentials appear in it as stored.
        UrlFormatter.appendTo(this, url)

        return HttpUrl(
            protocol = _protocol,
            host = _host,
            port = _port,
            pathSegments = _pathSegments,
            queryParameters = _queryParameters,
            fragment = _fragment,
            password = _password,
            user = _user,
            url = url.toString()
        )
    }

    /**
     * Unlike build, this formats the fields without applying defaults, so an empty host stays
     * empty in the result.
     */
    override fun toString(): String {
        val builder = StringBuilder(256)
        UrlFormatter.appendTo(this, builder)

        return builder.toString()
    }

    public companion object {
        /**
         * Built once, when the companion is first used, and shared as the fallback source for
         * every builder's applyDefaults.
         */
        public val defaultUrl: HttpUrl = Action.parseUrl(UrlBuilder(), "http://localhost").build()
    }

}
