package app.api2

import networkdefaults.DefaultsConfig
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * [Endpoints] on the shop's web host: a path joins [host], a full address stays as it is, and
 * either moves to the server of [DefaultsConfig.BASE_URL_PROPERTY] when that is set.
 */
class DefaultEndpoints(private val host: String) : Endpoints {
    override fun resolveUrl(url: String): String {
        val resolved = host.toHttpUrl().resolve(url)?.toString() ?: return url
        return DefaultsConfig.baseUrl(resolved)
    }
}
