/*
 * Routes a quick-link type to an in-app deep-link string through the platform link-routing API.
 */
package seller.notifications.settings

import android.content.Context

import app.module3.ApiRegistry

import glass.platform.link.routing.api.LinkRoutingApi

class OpenQuickLinkAction(
    private val context: Context,
    private val viewModel: NotificationsViewModel,
    private val linkType: QuickLinkType
) {
    /**
     * Suspends in the routing call, so it has to be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Each type maps to one routing string; rejected orders and the card categories get an
        // empty string, and null is passed as the last routing argument.
        ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeFromString(context, when (linkType) {
            QuickLinkType.LOW_STOCK_ITEMS -> "sellercenter://seller/items?quickfilter=all&inventory=outofstocklast7days"
            QuickLinkType.UNREAD_MESSAGES -> "sellercenter://seller/inbox?status=unread"
            QuickLinkType.LATE_SHIPMENT -> "sellercenter://seller/orders?quickfilter=unshipped&status=new"
            QuickLinkType.REJECTED_ORDER -> ""
            QuickLinkType.TOMORROW_SHIPMENT -> "sellercenter://seller/orders?quickfilter=unshipped&shipby=tomorrow"
            // The card categories have no quick link, so they route to an empty string too.
            QuickLinkType.RATINGS, QuickLinkType.REVIEWS, QuickLinkType.QNA, QuickLinkType.PROMOTIONS -> ""
        }, null)
    }
}
