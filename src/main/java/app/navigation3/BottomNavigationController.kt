/*
 * Configures the activity's bottom navigation bar from the injected tab map, and shows or clears a
 * dot badge on the notification tab. showPermissionRationale finds the view and styles it. It then
 * applies each tab's icon and title and hands an ordered tab-to-menu map and a
 * TabSelectionListener to the registered Navigator. typeForKey and keyForType translate between
 * tab types and tag strings using the same map. setBadgeCount uses the stored view, so it must run
 * after showPermissionRationale.
 */
package app.navigation3

import app.context.DrawableSource
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.navigation6.NavigationId
import app.navigation6.NavigationItem
import app.navigation6.Navigator
import app.navigation6.TabConfig
import app.notifications.presenter.NotificationsPresenter
import app.seller.integration.SellerIntegrationResources
import app.styledtext.StringsHelper
import androidx.core.content.ContextCompat
import seller.navigation.NavigationDependencies

class BottomNavigationController(private val tabsProvider: NavigationDependencies) : NotificationsPresenter {
    /**
     * Read lazily, so the dependencies' tabs are fetched on first use and the same map is reused
     * afterwards.
     */
    private val tabs: Map<HomeTab, NavigationItem> by lazy { tabsProvider.tabs }

    /**
     * Set only in showPermissionRationale; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun showPermissionRationale(activity: FragmentActivity, homeTab: HomeTab, callback: ((NavigationId) -> Unit)?) {
        // linkedMapOf keeps the tabs' iteration order when the map is handed to the Navigator.
        val bottomNavigationMenuMap = linkedMapOf<HomeTab, Pair<Int, TabConfig>>()
        bottomNavigationView = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view)

        val itemBackground = ContextCompat.getDrawable(
            activity,
            (SellerIntegrationResources.CONFIG.getValue(SellerIntegrationResources.INSTANCE, SellerIntegrationResources.PROPERTIES[0]) as DrawableSource)
                .getTitleResId(activity.baseContext),
        )
        bottomNavigationView.itemBackground = itemBackground

        tabs.forEach { (tab, navItem) ->
            bottomNavigationMenuMap[tab] = Pair(tab.menuId, navItem.config)
            // A tab whose menuId has no menu item still goes into the map but gets no icon or
            // title.
            val item = bottomNavigationView.menu.findItem(tab.menuId)
            item?.setIcon(navItem.level)
            item?.setTitle(navItem.title)
        }

        val navigationController: Navigator = ApiRegistry.getPlatformApi(Navigator::class.java)
        navigationController.setupBottomNav(
            activity, bottomNavigationView, bottomNavigationMenuMap,
            homeTab, TabSelectionListener(callback)
        )
    }

    override fun typeForKey(key: String): HomeTab {
        // The first entry in iteration order with a matching tag wins; an unknown key falls back
        // to TAB_1.
        val entry = tabs.entries.find { it.value.tag == key }
        return entry?.key ?: HomeTab.TAB_1
    }

    override fun keyForType(type: HomeTab): String? {
        // Compares keys by reference and returns null when the type has no entry.
        return tabs.entries.find { it.key === type }?.value?.tag
    }

    override fun setBadgeCount(count: Int) {
        val notifId = R.id.tab_notification
        // A zero or negative count removes the badge.
        if (count > 0) {
            // show a dot badge without a number on the notification tab
            val badge = bottomNavigationView.getOrCreateBadge(notifId)
            badge.clearNumber()
            badge.setVerticalOffset(10)
            badge.setHorizontalOffset(5)
            badge.setContentDescriptionNumberless(StringsHelper.getString(R.color.red))
        } else {
            bottomNavigationView.removeBadge(notifId)
        }
    }
}
