/*
 * A stateless action that only routes the given builder to the first home tab.
 */
package app.nav

import app.navigation6.HomeTab
import app.navigation6.RouteFactory

object TabSelectAction : (RouteFactory) -> Unit {
    override fun invoke(builder: RouteFactory) {
        builder.buildRoute(HomeTab.TAB_1)
    }
}
