/*
 * Navigator callback that asks the given RouteFactory for the HomeTab.TAB_1 route.
 */
package seller.account.actions

import app.navigation6.HomeTab
import app.navigation6.RouteFactory

object TabSelectionAction : Function1<RouteFactory, Unit> {
    override fun invoke(routeFactory: RouteFactory) {
        routeFactory.buildRoute(HomeTab.TAB_1)
    }
}
