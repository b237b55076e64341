/*
 * Picks the starting tab for the root navigation stack, builds its route, then pops the stack
 * built so far.
 */
package app.root

import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.notifications.presenter.NotificationsPresenter
import app.navigation6.RouteFactory
import bottomnav.NavigationStackBuilder
import com.miroro.glass.seller.integration.SellerRootActivity

internal class InitialTabSelector(
    private val activity: SellerRootActivity,
    private val path: String?,
) : (RouteFactory) -> Unit {
    override fun invoke(builder: RouteFactory) {
        val tab = if (path != null) {
            // A null path or a key that typeForKey cannot map both fall back to TAB_1.
            ApiRegistry.getPlatformApi(NotificationsPresenter::class.java).typeForKey(path) ?: HomeTab.TAB_1
        } else {
            HomeTab.TAB_1
        }
        // The builder is later cast to NavigationStackBuilder, so any other RouteFactory throws
        // ClassCastException.
        builder.buildRoute(tab)
        (builder as NavigationStackBuilder).popTo(null, false)
    }
}
