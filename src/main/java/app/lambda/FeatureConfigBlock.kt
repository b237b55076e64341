package app.lambda

import api.endpoints.EndpointConfigProvider
import app.aldavio.RalteLinFlagsProvider
import app.aldavio.RalteLinFlagsSource
import app.aurora.AuroraModule
import app.config4.AppConfigProvider
import app.entrypoint.EntryPointProvider
import app.entrypoint.SellerReturnsEntryPointProvider
import app.auth.factories.NotificationModule
import app.factory3.SettlementServiceModule
import app.links.SellerLinksProvider
import app.notifications.SellerFeatureProvider
import app.seller.access.SellerAccessFeatureConfig
import app.seller.access.SellerAccessModule
import app.seller.flags.SellerOrderFlagsSource
import app.seller.item.SellerItemProvider
import app.signin.AuroraOrderServiceHolder
import app.startup.FeatureRegistry
import app.ui.model.ModelProvider
import aurora.EndpointProvider
import aurora2.AuroraEndpointProvider
import auth.customer.CustomerDetailsProvider
import order.email.OrderEmailSource
import seller.feedback3.FeedbackPresenterProvider
import seller.growth.SellerGrowthModuleDependencies
import seller.orders.module.SellerOrdersModuleProvider
import seller.ratings.RatingsProvider
import talladex.ViewModelContract

/**
 * Registers the app's configuration of each feature module, keyed by the type that the module's
 * constructor takes; ServiceListFactory resolves them when it builds the feature modules.
 */
object FeatureConfigBlock : (FeatureRegistry) -> Unit {
    override fun invoke(registry: FeatureRegistry) {
        registry.register(RalteLinFlagsProvider::class.java, RalteLinFlagsSource())
        registry.register(CustomerDetailsProvider::class.java, SellerLinksProvider(0))
        registry.register(FeedbackPresenterProvider::class.java, RatingsProvider(0))
        registry.register(ModelProvider::class.java, EndpointProvider(0))
        registry.register(SellerItemProvider::class.java, EndpointConfigProvider(0))
        registry.register(SellerOrderFlagsSource::class.java, AuroraEndpointProvider(0))
        registry.register(SellerFeatureProvider::class.java, NotificationModule(0))
        registry.register(SellerOrdersModuleProvider::class.java, AuroraOrderServiceHolder(0))
        registry.register(ViewModelContract::class.java, SettlementServiceModule(0))
        registry.register(OrderEmailSource::class.java, AuroraModule(0))
        registry.register(SellerAccessModule::class.java, SellerAccessFeatureConfig(0))
        registry.register(SellerGrowthModuleDependencies::class.java, AppConfigProvider(0))
        registry.register(EntryPointProvider::class.java, SellerReturnsEntryPointProvider(0))
    }
}
