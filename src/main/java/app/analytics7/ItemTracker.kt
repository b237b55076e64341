/*
 * Fills event parameters with the item id, price, offer, product and seller fields read from the
 * item model's data.
 */
package app.analytics7

import analytics.pageview.EventParamsBuilder
import app.fulfillment.badge.ItemModel
import app.analytics.events.AnalyticsTracker

internal class ItemTracker(
    private val itemModel: ItemModel,
    analyticsTracker: AnalyticsTracker?
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        // The badge and item name are always passed as null rather than read from the model.
        params.addPair(null, "itemBadge")
        params.addPair(itemModel.data.usItemId, "itemId")
        params.addPair(null, "itemName")
        params.addPair(itemModel.data.itemPrice, "itemPrice")
        params.addPair(itemModel.data.offerId, "offerId")
        params.addPair(itemModel.data.productId, "productId")
        params.addPair(itemModel.data.sellerId, "sellerId")
        params.addPair(itemModel.data.sellerName, "sellerName")
    }
}
