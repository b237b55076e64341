package seller.wfs.routes

import android.content.Context
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.navigation6.Navigator
import app.result.ApiError
import app.result.ApiResult
import app.seller.uri.PrimaryUriRequest
import app.seller.uri.SecondaryUriRequest
import app.seller.uri.TertiaryUriRequest
import app.view2.ViewFactory
import bottomnav.NavigationStackBuilder
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import deeplink.DeepLink

/**
 * Opens the WFS links (seller/wfs, seller/wfs/inventory, seller/wfs/shipments) on the menu tab,
 * which hands the link to the WFS row that takes it: the inventory or the shipment list.
 */
class WfsLinkHandler : ViewFactory<DeepLink> {

    override fun canHandle(link: DeepLink): Boolean =
        link is PrimaryUriRequest || link is SecondaryUriRequest || link is TertiaryUriRequest

    override fun handle(context: Context, deepLink: DeepLink): ApiResult<Unit, ApiError> {
        val link = deepLink.uri.toString()
        ApiRegistry.getPlatformApi(Navigator::class.java).configure(context) { routes ->
            routes.buildRoute(HomeTab.TAB_5)
            (routes as NavigationStackBuilder).popTo(SellerLinkRouteArgs(link), true)
        }
        return ApiResult.Success(Unit)
    }
}
