/*
 * A stateless navigation action whose RouteFactory must also be a NavigationStackBuilder.
 */
package app.nav

import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import bottomnav.NavigationStackBuilder
import navigation.NavigationTarget
import com.miroro.glass.seller.home.ui.dashboard.model.HomePageAction

object NotificationTabAction : (RouteFactory) -> Unit {

    override fun invoke(builder: RouteFactory) {
        // select the first tab, then open the notifications on it
        builder.buildRoute(HomeTab.TAB_1)
        (builder as NavigationStackBuilder).popTo(HomePageAction(NavigationTarget.Notification), true)
    }
}
