/*
 * Runs one of two actions on the object it is invoked with, chosen by type. Type 0 treats that
 * object as a RouteFactory, selects the fifth home tab and opens the payload's deep link there.
 * Any other type treats it as an EventParamsBuilder and fills in a close-click event. The caller
 * must pair type, payload and invoked object to match, because every one of them is cast without
 * checks.
 */
package app.actions2

import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import analytics.pageview.EventParamsBuilder
import bottomnav.NavigationStackBuilder
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import seller.filter.uri.BaseDeepLinkParams

class RouteAndTrackAction(
    private val payload: Any,
    private val type: Int,
) : (Any) -> Unit {

    override fun invoke(invocableObject: Any) {
        when (type) {
            0 -> {
                // open the deep link on the fifth tab
                val routeFactory = invocableObject as RouteFactory
                routeFactory.buildRoute(HomeTab.TAB_5)
                // The payload must be BaseDeepLinkParams here; any other type throws
                // ClassCastException after the tab route was already built.
                val uri =
                    (payload as BaseDeepLinkParams).uri.toString()
                (routeFactory as NavigationStackBuilder).popTo(SellerLinkRouteArgs(uri), true)
            }
            else -> {
                // fill in the analytics params of the close click
                (invocableObject as EventParamsBuilder).apply {
                    addPair("poDetailClick", "moduleName")
                    addPair("poDetail", "moduleType")
                    addPair("crossCloseClick", "name")
                    // This is the only entry that varies between calls, so for these types the
                    // payload must be a String.
                    addPair(payload as String, "values")
                    addPair("orderDetails", "sellerPageName")
                }
            }
        }
    }
}
