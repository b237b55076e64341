/*
 * Builds the list of feature modules from a feature registry. Modules that need a collaborator get
 * it by resolving a class from the registry when the list is built. The rest are constructed
 * without arguments. Each call creates new module instances in the same fixed order.
 */
package app.services

import app.elritia.module.ElriTiaModule
import app.startup.FeatureRegistry
import app.linkout2.LinkOutModule
import app.aldavio.RalteLinFlagsProvider
import app.aldavio.AldaVioModule
import app.seller.access.SellerAccessModule
import app.seller.access.SellerAccessModule2
import auth.customer.CustomerDetailsProvider
import auth.customer.SellerAccountModule
import app.expo.SellerAnalyticsModule
import seller.feedback3.FeedbackPresenterProvider
import seller.feedback3.SellerFeedbackModule
import seller.growth.SellerGrowthModule
import seller.growth.SellerGrowthModuleDependencies
import app.ui.model.ModelProvider
import app.ui.model.SellerHomeModule
import app.seller.item.SellerItemModule
import app.seller.item.SellerItemProvider
import seller.linktype.SellerLinkTypeModule
import app.seller.flags.SellerMessageCenterModule
import app.seller.flags.SellerOrderFlagsSource
import app.notifications.LanleLorModule
import app.notifications.SellerFeatureProvider
import seller.orders.module.SellerOrdersModule
import seller.orders.module.SellerOrdersModuleProvider
import talladex.TallaDexModule
import talladex.ViewModelContract
import seller.dalnolio.SellerDalnolioModule
import app.entrypoint.EntryPointProvider
import app.entrypoint.SellerReturnsModule
import order.email.OrderEmailSource
import order.email.WfsModule
import app.module3.Module

/**
 * As a singleton object that implements the function type, it can be passed anywhere a
 * (FeatureRegistry) -> List<Module> value is expected.
 */
object ServiceListFactory : (FeatureRegistry) -> List<Module> {
    override fun invoke(registry: FeatureRegistry): List<Module> {
        // Dependencies are looked up from the registry on every invocation and are not cached by
        // this factory. SellerAccessModule2 is given whatever the registry resolves for
        // SellerAccessModule, not a provider type. The returned order is exactly the argument
        // order below.
        return listOf<Module>(
            ElriTiaModule(),
            LinkOutModule(),
            AldaVioModule(registry.resolve(RalteLinFlagsProvider::class.java)),
            SellerAccessModule2(registry.resolve(SellerAccessModule::class.java)),
            SellerAccountModule(registry.resolve(CustomerDetailsProvider::class.java)),
            SellerAnalyticsModule(),
            SellerFeedbackModule(registry.resolve(FeedbackPresenterProvider::class.java)),
            SellerGrowthModule(registry.resolve(SellerGrowthModuleDependencies::class.java)),
            SellerHomeModule(registry.resolve(ModelProvider::class.java)),
            SellerItemModule(registry.resolve(SellerItemProvider::class.java)),
            SellerLinkTypeModule(),
            SellerMessageCenterModule(registry.resolve(SellerOrderFlagsSource::class.java)),
            LanleLorModule(registry.resolve(SellerFeatureProvider::class.java)),
            SellerOrdersModule(registry.resolve(SellerOrdersModuleProvider::class.java)),
            TallaDexModule(registry.resolve(ViewModelContract::class.java)),
            SellerDalnolioModule(),
            SellerReturnsModule(registry.resolve(EntryPointProvider::class.java)),
            WfsModule(registry.resolve(OrderEmailSource::class.java)),
        )
    }
}
