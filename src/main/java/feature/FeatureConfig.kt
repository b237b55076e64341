package feature

import app.component.Component
import app.networking.config.CookieConfigImpl
import app.networking.config.NetworkConfigImpl
import app.registry.ProviderEntry
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import logging.LogTagged
import okhttp3.Interceptor
import java.util.regex.Pattern

/**
 * What the app hands the networking module: the interceptors of its HTTP and GraphQL clients, its
 * cookie and network settings, the provider of its endpoint binding, the hosts that are its own,
 * and the strings that are resolved once the module's services are registered.
 */
interface FeatureConfig {
    /** The tagged logger of the module's request tracker. */
    fun createAnalytics(): LogTagged

    /** OkHttp application interceptors, run in this order; null entries are skipped. */
    val modules: List<Interceptor?>

    val flags: CookieConfigImpl

    val cache: ProviderEntry<Component>

    val options: NetworkConfigImpl

    /** Apollo interceptors, added between the shared and the default ones. */
    val interceptors: List<ApolloInterceptor>

    /** OkHttp network interceptors. */
    val plugins: List<Interceptor>

    val allowedHosts: Array<Pattern>

    val title: String

    val subtitle: String
}
