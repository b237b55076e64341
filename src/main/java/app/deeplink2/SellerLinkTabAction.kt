/*
 * Selects home tab TAB_5, then casts the RouteFactory to NavigationStackBuilder and pops to a
 * seller-link route built from the parent deep link's URI string; a different RouteFactory type
 * throws ClassCastException.
 */
package app.deeplink2

import bottomnav.NavigationStackBuilder
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import net.quanerel.UriDeepLink

internal class SellerLinkTabAction(private val parent: UriDeepLink) : (RouteFactory) -> Unit {
    override fun invoke(routes: RouteFactory) {
        routes.buildRoute(HomeTab.TAB_5)
        (routes as NavigationStackBuilder).popTo(SellerLinkRouteArgs(this@SellerLinkTabAction.parent.uri.toString()), true)
    }
}
