package app.ui.model

import android.content.Context
import app.factory.SellerHomeFactory
import app.factory.SellerHomeFactoryImpl
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import seller.home.flags.HomeDashboardFlags
import seller.home.flags.HomeDashboardFlagsApi

/**
 * The seller home feature: registers the home page endpoint that [provider] supplies, the factory
 * of the home page requests and the home dashboard flags.
 */
class SellerHomeModule(
    val provider: ModelProvider,
) : Module {

    override val TAG: String
        get() = "SellerHomeModule"

    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
            .registerProvider(registry, ModelItem::class.java, provider.provideSource().factory)
        registry.register(SellerHomeFactory::class.java) { SellerHomeFactoryImpl() }
        registry.register(HomeDashboardFlagsApi::class.java) { HomeDashboardFlags() }
    }
}
