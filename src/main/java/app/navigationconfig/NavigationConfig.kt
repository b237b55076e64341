package app.navigationconfig

import app.navigation6.HomeTab
import app.navigation6.NavigationItem
import app.navigation6.SplashNavigator
import app.seller.orders.OrdersTab
import catalog.CatalogEntry
import com.miroro.glass.seller.common.menu.hamburger.MenuTab
import com.miroro.glass.seller.home.ui.dashboard.DashboardTab
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.InboxTab
import seller.navigation.NavigationDependencies
import seller.navigation.SellerStartupNavigation

/**
 * The seller app's root navigation: its bottom tabs and its splash navigator.
 */
class NavigationConfig : NavigationDependencies {
    override val tabs: Map<HomeTab, NavigationItem> = linkedMapOf(
        HomeTab.TAB_1 to DashboardTab,
        HomeTab.TAB_2 to InboxTab,
        HomeTab.TAB_3 to OrdersTab,
        HomeTab.TAB_4 to CatalogEntry.instance,
        HomeTab.TAB_5 to MenuTab,
    )

    override fun splashNavigationApiFactory(): SplashNavigator = SellerStartupNavigation()
}
