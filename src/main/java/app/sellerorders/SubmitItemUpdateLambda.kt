/*
 * Submits a ship update for a group item and then tracks it. It hides the alert, passes the item,
 * value, key1, key2 and includeItemDetails on to the view model's shipItem, and then sends one of
 * two tracking events depending on featureEnabled. Both events add the PO number as "orderid" to
 * the fragment's extras.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import accessibility.MarkAsShippedTracking
import accessibility.MarkShippedTracking

internal class SubmitItemUpdateLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function6<PoGroupItem, String?, String?, String?, Boolean, Boolean, Unit> {

    override fun invoke(
        item: PoGroupItem,
        value: String?,
        key1: String?,
        key2: String?,
        featureEnabled: Boolean,
        includeItemDetails: Boolean,
    ) {
        val fragment = fragment
        fragment.hideAlert()
        fragment.viewModel.shipItem(
            item,
            value,
            key1,
            key2,
            includeItemDetails
        )

        if (featureEnabled) {
            // For each line, the previous quantity comes from the line with the same itemId in the
            // current response. For example, a line with item 7, quantity 2 and an earlier
            // quantity 3 gives {itemId=7, newQty=2, previousQty=3}. If no match or no response
            // exists, previousQty becomes the text "null".
            val itemArray = item.poLines.map {
                val oldItem = fragment.viewModel.orderDetailsResponse?.poLines?.find { old -> old.itemId == it.itemId}
                mapOf("itemId" to it.itemId.toString(), "newQty" to it.quantity.toString(), "previousQty" to oldItem?.quantity.toString())
            }

            val fragment = fragment
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                fragment.binding.root,
                "",
                MarkAsShippedTracking(
                    mapOf("name" to key1, "value" to value, "itemArray" to itemArray.toString()),
                    fragment.extras + mapOf(
                        "orderid" to fragment.poNumber.toString()
                    )
                )
            )
        } else {
            val fragment = fragment
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                fragment.binding.root,
                "",
                MarkShippedTracking(
                    mapOf("proposedFulfillmentMethod" to key1, "value" to value),
                    fragment.extras + mapOf(
                        "orderid" to fragment.poNumber.toString()
                    )
                )
            )
        }
    }
}
