/*
 * Sets up the seller orders feature. initialize registers a GraphqlClient provider from the module
 * provider's service config, binds the orders navigator, service and flags classes to their
 * implementations in the platform registry, and adds a ViewActionHandler under ViewFactory through
 * registerMulti. It then puts an orders entry into the seller navigation menu. attach does
 * nothing, so all setup happens in initialize.
 */
package seller.orders.module

import accessibility.FalseProvider
import accessibility.IsFilterStatePredicate
import accessibility.UriDeepLinkHandler
import android.content.Context
import app.context.ThemedIcons
import app.events.SellerNavigationMenuItem
import app.handlers.ViewActionHandler
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.view2.ViewFactory
import app.seller.orders2.SellerOrdersFactory
import app.seller.orders2.SellerOrdersNavigator
import app.seller.orders2.SellerOrdersNavigatorProvider
import app.seller.orders2.SellerOrdersService
import Eg.SellerOrderFlags
import Eg.SellerOrderFlagsConfig
import com.miroro.android.seller.R

class SellerOrdersModule(private val provider: SellerOrdersModuleProvider) : Module {
    override val TAG: String get() = "SellerOrdersModule"

    public override fun attach(context: Context) {
    }

    public override fun initialize(context: Context, registry: ServiceRegistry) {
        val providerConfig = provider.service
        val providerRegistry = ApiRegistry.getService(ProviderRegistry::class.java)
        val providerType = providerConfig.type
        providerRegistry.registerProvider(registry, GraphqlClient::class.java, providerConfig.factory)
        // The registry passed to initialize must be a PlatformApiRegistry; any other
        // ServiceRegistry makes this cast throw a ClassCastException.
        val platformRegistry = registry as PlatformApiRegistry
        // Each lambda builds the implementation for the class key it is registered under.
        platformRegistry.register(SellerOrdersNavigator::class.java) { SellerOrdersNavigatorProvider() }
        platformRegistry.register(SellerOrdersService::class.java) { SellerOrdersFactory() }
        platformRegistry.register(SellerOrderFlags::class.java) { SellerOrderFlagsConfig(0) }
        platformRegistry.registerMulti(ViewFactory::class.java) { ViewActionHandler() }
        // The themed check circle icon becomes the icon of the orders menu entry.
        val checkCircleIcon = ThemedIcons.checkCircleIcon
        // Adds the orders entry to the seller navigation menu
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                R.string.seller_orders_module_seller_navigation_menu_item,
                checkCircleIcon,
                -1,
                FalseProvider,
                canHandleLink = IsFilterStatePredicate,
                navigationGraph = UriDeepLinkHandler
            )
        )
    }
}
