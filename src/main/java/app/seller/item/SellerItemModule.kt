/*
 * Wires the seller item feature into the app when the module starts. In initialize, it registers a
 * provider for SellerItemInfo, then factories for the item API, feature, API provider and config,
 * then three ViewFactory handlers, and finally two navigation menu entries. The provider passed to
 * the constructor supplies both the item flow factory and the config source. Nothing is set up in
 * attach, so callers must run initialize before any of these services or menu items can be found.
 */
package app.seller.item

import android.content.Context
import app.actions2.TrackingActionHandler
import app.actions2.RouteActionHandler
import app.context.ThemedIcons
import app.events.SellerNavigationMenuItem
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry as DefaultServiceRegistry
import app.registry.ProviderRegistry
import app.seller.analytics.AlwaysFalseProvider
import app.seller.analytics.DeepLinkFilterQuery
import app.seller.analytics.BaseDeepLinkParamsPredicate
import app.seller.analytics.FeedFilterLookup
import app.seller.analytics.InventoryFilterPredicate
import app.seller.analytics.SessionProvider
import app.seller.item2.SellerItemConfig
import app.view2.ViewFactory
import app.theme5.FeatureFlags
import itemfeature.SellerItemFeature
import navigation2.NavigationFactoryImpl
import navigation2.SellerItemApi
import navigation2.SellerItemApiProvider
import navigation2.SellerItemApiProviderImpl
import seller.item.route.AddItemLinkHandler

/**
 * The provider is held for the module's lifetime because the config factory reads from it later.
 */
class SellerItemModule(
    val provider: SellerItemProvider,
) : Module {

    /**
     * Fixed name used to identify this module.
     */
    override val TAG: String
        get() = "SellerItemModule"

    /**
     * Left empty; all registration happens in initialize.
     */
    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The item flow's factory becomes the provider for SellerItemInfo lookups.
        val module = provider.itemFlow
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).registerProvider(registry, SellerItemInfo::class.java, module.factory)
        // Fails with ClassCastException if the given registry is not the platform registry
        // implementation.
        val serviceRegistry = registry as DefaultServiceRegistry
        serviceRegistry.register(SellerItemApi::class.java) { NavigationFactoryImpl() }
        // The feature resolves through requireApi inside the factory, so SellerItemApi must
        // already be registered when SellerItemFeature is first requested, which the line above
        // ensures.
        serviceRegistry.register(SellerItemFeature::class.java) { ApiRegistry.requireApi(SellerItemApi::class.java) }
        serviceRegistry.register(SellerItemApiProvider::class.java) { SellerItemApiProviderImpl() }
        // The lambda captures the provider, so provider.source is read when the factory runs
        // rather than now.
        serviceRegistry.register(SellerItemConfig::class.java) { provider.source }
        // The three handlers below are all registered with registerMulti under the same
        // ViewFactory key.
        serviceRegistry.registerMulti(ViewFactory::class.java) { TrackingActionHandler() }
        serviceRegistry.registerMulti(ViewFactory::class.java) { RouteActionHandler() }
        // The add-item link opens the item list with its add flag.
        serviceRegistry.registerMulti(ViewFactory::class.java) { AddItemLinkHandler() }

        // The two menu items differ in order (-1 here, 0 below) and in the providers
        // supplied for user details, id tracking and links.
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                name = R.string.pickup_home_l1_title,
                icon = FeatureFlags.instance.catalogNav,
                order = -1,
                isEnabled = AlwaysFalseProvider,
                navigationGraph = DeepLinkFilterQuery,
                canHandleLink = InventoryFilterPredicate
            )
        )


        // Feed entry, enabled through SessionProvider and matching links through
        // BaseDeepLinkParamsPredicate.
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                name = R.string.pickup_feed_l1_title,
                icon = ThemedIcons.checkCircleIcon,
                order = 0,
                isEnabled = SessionProvider,
                navigationGraph = FeedFilterLookup,
                canHandleLink = BaseDeepLinkParamsPredicate
            )
        )
    }
}
