/*
 * Suspending fetch of the inventory nodes for one nodeId. Success fills nodes and sets updateState
 * to SUCCESS; failure empties nodes, sets FAILURE and stores the ApiError in lastError.
 */
package seller.inventory.adapter

import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.analytics.FetchState
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemInventoryResponse
import navigation2.SellerItemApi

internal suspend fun fetchNodesInfo(
    viewModel: SellerItemEditInventoryViewModel,
    nodeId: String,
    callback: () -> Unit
) {
    val api = ApiRegistry.requireApi(SellerItemApi::class.java)
    val result = api.fetchFeedHistory(
        viewModel.entries,
        nodeId
    ).executeRequest()

    if (result.isSuccess()) {
        val response = result.data as SellerItemInventoryResponse
        viewModel.nodes.clear()

        // Only the first inventory's nodes are kept, so an empty inventories list or null nodes
        // leaves nodes empty.
        if (response.inventories.isNotEmpty()) {
            response.inventories[0].nodes?.let {
                viewModel.nodes.addAll(it)
            }
        }
        viewModel.updateState = FetchState.SUCCESS
    }
    if (result.isFailure()) {
        val error = result.error as ApiError
        viewModel.nodes.clear()
        viewModel.updateState = FetchState.FAILURE
        viewModel.lastError = error
    }
    // Runs after either branch; lastError is not reset on success, so it can still hold an earlier
    // failure.
    viewModel.updateModalInfo(viewModel, viewModel.lastError, callback)
}
