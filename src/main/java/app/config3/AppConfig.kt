/*
 * Supplies this app's FeatureConfig. It provides a request-tracking logger, an OkHttp interceptor
 * chain in a fixed order, cookie and network settings, a component provider, a host allowlist and
 * two display strings. The modules, flags and allowedHosts getters build new objects on each read,
 * so callers get fresh instances and never share them. The other values are created once per
 * AppConfig, and title and subtitle wait until first access before reading string resources.
 */
package app.config3

import app.component.Component
import app.config3.OrchestraConfig as AppConfigComponent
import app.defaults2.LeadingDefaultsInterceptor
import app.defaults2.TrailingDefaultsInterceptor
import app.networking.config.CookieConfigImpl
import app.networking.config.NetworkConfigImpl
import app.registry.ProviderEntry
import app.styledtext.StringsHelper
import feature.FeatureConfig
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import logging.LogTagged
import logging.Logger2
import network.logging.ResponseLoggingInterceptor
import okhttp3.Interceptor
import seller.auth.interceptor.ReAuthInterceptor
import seller.graphql.AuroraErrorInterceptor
import seller.graphql.CorrelationIdInterceptor
import java.util.regex.Pattern

class AppConfig : FeatureConfig {

    override fun createAnalytics(): LogTagged {
        return Logger2("RequestTracker")
    }

    /**
     * Interceptors are added in the listed order, with the leading-defaults interceptor first and
     * response logging last.
     */
    override val modules: ArrayList<Interceptor>
        get() = arrayListOf<Interceptor>().apply {
            addAll(
                listOf(
                    LeadingDefaultsInterceptor(0),
                    CorrelationIdInterceptor(),
                    AuroraErrorInterceptor(),
                    ReAuthInterceptor(),
                    TrailingDefaultsInterceptor(),
                    ResponseLoggingInterceptor()
                )
            )
            val appModules = emptyList<Interceptor>()
            addAll(appModules)
        }

    override val flags: CookieConfigImpl
        get() = CookieConfigImpl(true, 971)

    /**
     * OrchestraConfig is imported as AppConfigComponent, so this entry is keyed by that class and
     * its factory builds a new instance with argument 0.
     */
    override val cache = ProviderEntry<Component>(AppConfigComponent::class.java) { AppConfigComponent(0) }

    override val options = NetworkConfigImpl(true, null, null, null, 1)

    override val interceptors: List<ApolloInterceptor> = emptyList()
    override val plugins: List<Interceptor> = emptyList()


    /**
     * Patterns are recompiled on every read. The optional leading "(.*\.)" lets any subdomain prefix match.
     */
    override val allowedHosts: Array<Pattern>
        get() = arrayOf(
            Pattern.compile("^(.*\\.)?retail-shop\\.example$"),
            Pattern.compile("^(.*\\.)?rs-link\\.example$")
        )

    /**
     * The resource lookup runs on first read and the result is cached for later reads.
     */
    override val title: String by lazy { StringsHelper.getString(R.string.app_name) }

    override val subtitle: String by lazy {
        StringsHelper.getString(R.string.warning_description)
    }
}
