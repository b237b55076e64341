/*
 * Suspending item-details fetch for offerId. On success it posts availableToSellUnits as
 * InventoryUiState.Delayed; on failure it posts InventoryUiState.Refreshing.
 */
package seller.inventory.adapter

import app.module3.ApiRegistry
import com.miroro.glass.seller.item.ui.inventory.model.MideLorInventoryResponse
import navigation2.SellerItemApi
import seller.item.inventory.InventoryUiState

internal suspend fun fetchQuateMex(
    viewModel: SellerItemEditInventoryViewModel,
    offerId: String
) {
    val api = ApiRegistry.requireApi(SellerItemApi::class.java)
    val result = api.fetchItemDetails(
        viewModel.entries,
        offerId
    ).executeRequest()

    if (result.isSuccess()) {
        result.data.let {
            (it as MideLorInventoryResponse).run {
                // postValue may be called from any thread; observers then receive the state on the
                // main thread.
                viewModel._uiState.postValue(InventoryUiState.Delayed(availableToSellUnits))
            }
        }
    }
    if (result.isFailure())
        viewModel._uiState.postValue(InventoryUiState.Refreshing.instance)
}
