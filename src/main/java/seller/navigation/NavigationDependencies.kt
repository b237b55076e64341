package seller.navigation

import app.navigation6.HomeTab
import app.navigation6.NavigationItem
import app.navigation6.SplashNavigator

/**
 * What the root navigation takes from the app: the bottom tabs, in menu order, and the navigator
 * that leaves the splash screen.
 */
interface NavigationDependencies {
    val tabs: Map<HomeTab, NavigationItem>

    fun splashNavigationApiFactory(): SplashNavigator
}
