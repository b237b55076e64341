package app.http2

/**
 * A URL's scheme and the port that goes with it; the formatter leaves that port out. [UNSET] is a
 * builder's protocol until a URL or the default URL gives one.
 */
data class Protocol(val scheme: String, val defaultPort: Int) {
    companion object {
        @JvmField
        val UNSET = Protocol("", 0)
    }
}
