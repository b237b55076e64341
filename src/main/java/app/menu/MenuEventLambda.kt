package app.menu

import androidx.lifecycle.Observer
import app.events.MarketEvent
import com.miroro.glass.seller.common.menu.hamburger.SellerNavigationMenuFragment
import com.miroro.glass.seller.common.menu.markets.ui.view.SellerSelectMarketBottomSheet

/**
 * Handles the menu's market events: the market switcher opens the market selection sheet.
 */
internal class MenuEventLambda(
    private val fragment: SellerNavigationMenuFragment,
) : Observer<MarketEvent> {

    override fun onChanged(value: MarketEvent) {
        if (value is MarketEvent.LaunchSelectMarketEvent) {
            SellerSelectMarketBottomSheet().show(fragment.childFragmentManager, "SellerSelectMarketBottomSheet")
        }
    }
}
