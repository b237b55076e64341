/*
 * Suspending fetch of fulfillment centers for viewModel.entries. On success it replaces
 * nodePayloads with the response payload, sets fetchState to SUCCESS and hands the centers to
 * fulfillmentListener. On failure it empties nodePayloads, sets FAILURE and stores the ApiError in
 * lastError.
 */
package seller.inventory.adapter

import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.analytics.FetchState
import com.miroro.glass.seller.item.ui.inventory.model.SellerFCListResponse
import navigation2.SellerItemApi

internal suspend fun fetchFulfillmentCenters(
    viewModel: SellerItemEditInventoryViewModel,
    callback: () -> Unit
) {
    val result = ApiRegistry.requireApi(SellerItemApi::class.java).fetchFeedStatus(
        viewModel.entries
    ).execute()

    if (result.isSuccess()) {
        val response = result.data as SellerFCListResponse
        // Clearing first means a null or empty payload leaves the list empty instead of keeping
        // earlier centers.
        viewModel.nodePayloads.clear()

        if (!response.payload.isNullOrEmpty())
            viewModel.nodePayloads.addAll(response.payload)
        viewModel.fetchState = FetchState.SUCCESS
        // The same centres are the ones that the add-centre sheet offers.
        viewModel.fulfillmentListener(response.toFulfillmentCenters())
    }

    if (result.isFailure()) {
        val error = result.error as ApiError
        viewModel.nodePayloads.clear()
        viewModel.fetchState = FetchState.FAILURE
        viewModel.lastError = error
    }
    // Runs after either branch; a success does not reset lastError, so any earlier error is still
    // passed here.
    viewModel.updateModalInfo(viewModel, viewModel.lastError, callback)
}
