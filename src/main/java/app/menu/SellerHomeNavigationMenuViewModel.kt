package app.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.IdentityFlowCollector
import app.events.MarketEvent
import app.events.MenuNavigationEvent
import app.events.MenuState
import app.events.SellerNavigationMenuItem
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.R
import glass.platform.link.api.LinkApi
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import menuitems.marketSwitcherItem

/**
 * The seller hamburger menu: the enabled entries that the feature modules registered in
 * [SortedItemRegistry], the navigation that a row click or a deeplink leads to, and the market
 * switcher of its toolbar.
 */
class SellerHomeNavigationMenuViewModel :
    SellerBaseViewModel("SellerHomeNavigationMenuViewModel", Dispatchers.IO) {

    private val menuItemsLiveData = MutableLiveData<MenuState>()
    val menuItemsState: LiveData<MenuState> = menuItemsLiveData

    private val navigationLiveData = MutableLiveData<MenuNavigationEvent>()
    /** Each navigation is handled once, not again when the view is recreated. */
    val navigationEventsState: EventLiveData<MenuNavigationEvent> =
        EventLiveDataFactory.createEventLiveData(navigationLiveData)

    private val marketEventLiveData = MutableLiveData<MarketEvent>()
    val menuStateFlow: EventLiveData<MarketEvent> =
        EventLiveDataFactory.createEventLiveData(marketEventLiveData)

    // A row opens its entry's graph with no deeplink (an empty link carries no parameters).
    private val onClickMenu = IdentityFlowCollector { item -> navigateTo(item, "") }

    /** Publishes the enabled entries, in their registered order; rereads the enabled checks. */
    fun initMenu() {
        val items = SortedItemRegistry.getEnabledItems().filterIsInstance<SellerNavigationMenuItem>()
        menuItemsLiveData.value = MenuState(
            StringsHelper.getString(R.string.w16_seller_menu_title),
            items,
            onClickMenu
        )
    }

    /**
     * Opens the first enabled entry that can handle [deeplink], with the link; a link that does not
     * resolve, or that no entry handles, leaves the menu as it is.
     */
    fun resolveDeeplink(deeplink: String) {
        val link = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName(deeplink).getOrNull()
            ?: return
        val item = SortedItemRegistry.getEnabledItems().filterIsInstance<SellerNavigationMenuItem>()
            .firstOrNull { it.canHandleLink?.invoke(link) == true }
            ?: return
        navigateTo(item, deeplink)
    }

    private fun navigateTo(item: SellerNavigationMenuItem, deeplink: String) {
        navigationLiveData.value = MenuNavigationEvent(item.navigationGraph(deeplink))
    }

    override fun getFeedbackItems(): List<ItemConfig> = listOf(marketSwitcherItem)

    /** The market switcher opens the market selection; other ids are left to the base. */
    override fun onMenuAction(requestCode: Int): Boolean {
        if (requestCode == marketSwitcherItem.pageIndex) {
            marketEventLiveData.value = MarketEvent.LaunchSelectMarketEvent.instance
            return true
        }
        return super.onMenuAction(requestCode)
    }
}
