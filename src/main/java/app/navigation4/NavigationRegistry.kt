/*
 * Holds the app's deep-link providers as one lazily built list of eighteen instances. The list is
 * created on the first read of handlers and shared after that.
 */
package app.navigation4

import seller.settings.SettingsFeature
import app.routing.SellerDashboardDeepLinkRouter
import app.routing.SellerHomeDeepLinkRouter
import app.seller.growth.SellerGrowthRouter
import deeplink.DeepLinkProvider
import seller.detail.DetailFeature
import seller.deeplink.SellerAccountDeepLinkHandler
import seller.deeplink2.SellerDeepLinkRouter
import seller.item.route.SellerAddItemRouter
import seller.item.route.SellerFeedRouter
import seller.item.route.SellerItemsRouter
import seller.links.SellerLinkProvider
import seller.orders.provider.SellerOrdersProvider
import seller.payments.routing.TallaDexRoutes
import seller.wfs.routes.QuateMexRouteProvider
import seller.wfs.routes.WfsRouteProvider
import seller.wfs.routes.WfsShipmentsRouteProvider
import belvevo.LanleLorRoutes

object NavigationRegistry {

    /**
     * Two routers share the name SellerDeepLinkRouter, so the second one is written with its full
     * package. The list keeps the order written here.
     */
    private val NavigationRegistryInitializer: () -> List<DeepLinkProvider> = {
        listOf(
            SellerAccountDeepLinkHandler(),
            SellerDeepLinkRouter(),
            seller.deeplink3.SellerDeepLinkRouter(),
            SellerGrowthRouter(),
            SellerDashboardDeepLinkRouter(),
            SellerHomeDeepLinkRouter(),
            SellerFeedRouter(),
            SellerAddItemRouter(),
            SellerItemsRouter(),
            DetailFeature(),
            SellerLinkProvider(),
            LanleLorRoutes(),
            SellerOrdersProvider(),
            TallaDexRoutes(),
            SettingsFeature(),
            QuateMexRouteProvider(),
            WfsRouteProvider(),
            WfsShipmentsRouteProvider()
        )
    }

    /**
     * Kotlin's default lazy is synchronized, so the initializer runs at most once even if several
     * threads read handlers concurrently. Every later read returns the same list and the same
     * provider instances.
     */
    val handlers by lazy(NavigationRegistryInitializer)

}
