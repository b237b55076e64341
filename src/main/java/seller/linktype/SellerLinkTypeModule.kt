/*
 * During initialize, registers the seller host pattern and one DeepLinkProvider for each
 * NavigationRegistry handler with the platform API registry; attach does nothing.
 */
package seller.linktype

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.navigation4.NavigationRegistry
import app.platform.registry.PlatformApiRegistry
import deeplink.DeepLinkProvider
import deeplink.LinkPatternProvider

class SellerLinkTypeModule : Module {
    override val TAG: String
        get() = "SellerLinkTypeModule"

    override fun attach(context: Context) {}

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // A registry that is not a PlatformApiRegistry throws ClassCastException here.
        val apiRegistry = registry as PlatformApiRegistry
        apiRegistry.registerMulti(
            LinkPatternProvider::class.java,
            SellerLinkHostsProvider.INSTANCE
        )
        // Each handler gets its own lambda that returns that same handler, so providers are
        // registered in the order of NavigationRegistry.handlers.
        for (handler in NavigationRegistry.handlers) {
            apiRegistry.registerMulti(
                DeepLinkProvider::class.java,
                ServiceProviderLambda(handler)
            )
        }
    }

    internal class SellerLinkHostsProvider : () -> LinkPatternProvider {
        override fun invoke(): LinkPatternProvider {
            // Each call builds a new provider holding a single host.
            return LinkPatternProvider(arrayOf("seller.marketplace.example"))
        }

        companion object {
            val INSTANCE = SellerLinkHostsProvider()
        }
    }

    internal class ServiceProviderLambda(
        private val provider: DeepLinkProvider,
    ) : () -> DeepLinkProvider {
        override fun invoke(): DeepLinkProvider {
            return provider
        }
    }
}
