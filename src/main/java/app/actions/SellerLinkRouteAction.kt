/*
 * Routes to a seller link: builds the route for the fifth home tab, then calls popTo on the
 * factory with arguments holding the link's URI string.
 */
package app.actions

import bottomnav.NavigationStackBuilder
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import seller.returns.deeplink.AbstractUriDeepLink

class SellerLinkRouteAction(
  private val route: AbstractUriDeepLink,
) : Function1<RouteFactory, Unit> {

  override fun invoke(factory: RouteFactory) {
    factory.buildRoute(HomeTab.TAB_5)
    // The URI is passed as a string; the cast below throws ClassCastException if the factory is
    // not a NavigationStackBuilder.
    val routeArgs = SellerLinkRouteArgs(
      route.uri.toString(),
    )
    (factory as NavigationStackBuilder).popTo(
      routeArgs,
      true,
    )
  }

}
