/*
 * Handles a tap on a home shortcut. It opens the slug as a deep link and maps a known title to an
 * analytics key suffix stored on the view model. When a view is given, it then logs a shortcut
 * click under that suffix.
 */
package dashboard

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import home.analytics.HomeShortcutsClickEvent

internal class ActionItemSelectionHandler(
    private val viewModel: DashboardViewModel
) : (String?, String, View?) -> Unit {
    override fun invoke(title: String?, slug: String, view: View?) {
        viewModel.handleDeepLink(slug)
        if (title != null) {
            // An unmapped title keeps the previous suffix, so after "ADD_ITEM_M" sets "addItem", a
            // later unknown title logs "addItem" again. "RESPONSE_NEEDED_M" is stored unchanged.
            viewModel.lastKeySuffix = when (title) {
                "MARKET_PLACE_M" -> "learn"

                "RESPONSE_NEEDED_M",
                    -> "RESPONSE_NEEDED_M"

                "ORDERS_AT_RISK_M" -> "orderRisk"
                "OUT_OF_STOCK_INVENTORY_M" -> "itemStock"
                "ADD_ITEM_M" -> "addItem"

                else -> viewModel.lastKeySuffix
            }
        }

        if (view != null) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                view,
                viewModel.lastKeySuffix,
                HomeShortcutsClickEvent,
            )
        }
    }
}
