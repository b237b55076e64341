package app.url

import android.net.Uri

object UrlQuery {

    /**
     * Parses a URL's query into key/value pairs, keeping only keys accepted by [keyFilter]
     * and the first value of each key.
     */
    @JvmStatic
    fun parseQueryParams(url: String, keyFilter: (String) -> Boolean): Map<String, String> {
        return try {
            // A host is prefixed to root-relative paths so Uri can read their query; "//" paths
            // already carry a host.
            val uristr = if (url.startsWith("/") && !url.startsWith("//"))
                "http://host.com$url" else url
            val uri = Uri.parse(uristr)
            uri.queryParameterNames.asSequence()
                .filter { keyFilter(it) }
                .mapNotNull { key ->
                    uri.getQueryParameters(key).firstOrNull()?.let { key to it }
                }.toMap()
        } catch (e: Exception) {
            // Any parse failure gives an empty map instead of throwing.
            emptyMap()
        }
    }


}
