/*
 * Builds a SellerItemFulfillmentCentersDataModel from the view model's filteredPayloads, with one
 * FulfillmentCenter per payload in the same order, keeping only each distributor's id and name.
 */
package seller.inventory.adapter

import com.miroro.glass.seller.item.ui.inventory.model.DistributorCore
import com.miroro.glass.seller.item.ui.inventory.model.FulfillmentCenter
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemFulfillmentCentersDataModel

class BuildFulfillmentCentersFunction(
    private val viewModel: SellerItemEditInventoryViewModel
) : () -> SellerItemFulfillmentCentersDataModel {

    override fun invoke(): SellerItemFulfillmentCentersDataModel {
        return SellerItemFulfillmentCentersDataModel(
            fulfillmentCenters = viewModel.filteredPayloads.map {
                // A null distributorCore or a null id or name becomes an empty string, so every
                // center gets non-null fields; an empty filteredPayloads gives an empty mutable
                // list.
                FulfillmentCenter(
                    distributorCore = DistributorCore(
                        distributorId = it.distributorCore?.distributorId ?: "",
                        distributorName = it.distributorCore?.distributorName ?: "",
                    )
                )
            }.toMutableList()
        )
    }
}
