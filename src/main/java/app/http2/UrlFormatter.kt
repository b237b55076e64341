/*
 * Renders a UrlBuilder's fields as URL text, with separate layouts for file, mailto and every
 * other scheme. appendTo writes the scheme first, then branches, drawing on authority for
 * userinfo, host and port and on pathString for the path. setPath performs the reverse split of a
 * path string into segments.
 */
package app.http2

/**
 * Formats an HTTP URL from components.
 */
internal object UrlFormatter {
    fun appendTo(urlBuilder: UrlBuilder, builder: StringBuilder) {
        builder.append(
            urlBuilder.protocol.scheme
        )

        val scheme = urlBuilder.protocol.scheme
        when (scheme) {
            "file" -> {
                val host = urlBuilder.host
                val path = pathString(urlBuilder)
                builder.append("://")
                    .append(host)

                if (!path.startsWith('/')) {
                    builder.append('/')
                }

                builder.append(path)
            }

            "mailto" -> {
                // mailto uses a single colon and only the optional user[:password]@ before the
                // host; path, query and fragment are never written, so user x with host y gives
                // mailto:x@y.
                val user = urlBuilder.user
                val password = urlBuilder.password
                val addr = StringBuilder()
                if (user != null) {
                    addr.append(user)
                    if (password != null) addr.append(':').append(password)
                    addr.append("@")
                }

                builder.append(":")
                    .append(addr.toString())
                    .append(urlBuilder.host)
            }

            else -> {
                builder.append("://")
                    .append(authority(urlBuilder))

                val path = pathString(urlBuilder)
                val lists = urlBuilder.parameters
                val trailingSlash = urlBuilder.trailingSlash

                if (path.isNotBlank() && !path.startsWith("/")) {
                    builder.append('/')
                }

                builder.append(path)

                // A ? is written when any parameter exists or trailingSlash is true, even if no
                // pairs follow.
                if (!lists.isEmpty() || trailingSlash) {
                    builder.append("?")
                }

                lists.entries()
                    .flatMap { (key, value) ->
                        when {
                            // A key with no values still appears once, paired with null; a key
                            // with two values yields two pairs joined by &.
                            value.isEmpty() -> listOf(key to null)
                            else -> value.map { key to it }
                        }
                    }
                    .joinTo(builder, "&", transform = QueryPairFormatter)

                // The fragment goes after the query, unencoded, and only in this branch.
                if (urlBuilder.fragment.isNotEmpty()) {
                    builder.append('#')
                    builder.append(urlBuilder.fragment)
                }
            }

        }
    }

    private fun authority(urlBuilder: UrlBuilder): String = buildString {
        val user = urlBuilder.user
        val password = urlBuilder.password
        val addr = StringBuilder()
        // The password is written only after a user, so a password without a user is dropped.
        if (user != null) {
            addr.append(user)
            if (password != null) addr.append(':').append(password)
            addr.append("@")
        }

        append(addr.toString())
        append(urlBuilder.host)

        val port = urlBuilder.port
        // The port is omitted when unset or equal to the protocol's defaultPort; otherwise port
        // 8080 prints as :8080.
        if (port == 0 || port == urlBuilder.protocol.defaultPort) {
            return@buildString
        }

        append(":")
        append(urlBuilder.port.toString())
    }

    fun pathString(urlBuilder: UrlBuilder): String {
        val path = urlBuilder.pathSegments

        return when {
            // A single empty segment means root "/"; otherwise segments join with "/", so ["",
            // "a"] gives "/a" and ["a", ""] gives "a/".
            path.isEmpty() -> ""
            path.size == 1 -> {
                if (path.first().isEmpty()) "/" else path.first()
            }

            else -> {
                path.joinToString("/")
            }
        }

    }

    fun setPath(
        urlBuilder: UrlBuilder,
        value: String,
    ) {
        // Other text splits on every slash, so "/a/b" becomes ["", "a", "b"], which pathString
        // rejoins as "/a/b".
        urlBuilder.pathSegments = when {
            value.isBlank() -> emptyList()
            value == "/" -> Action.ROOT_PATH
            else -> value.split('/').toMutableList()
        }
    }
}
