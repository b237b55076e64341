/*
 * Searches all order groups for one purchase order by its id, with detailPage set. On success it
 * stores the returned SellerMessageOrderDetailResponse in the view model and calls onDataChanged
 * with it and the current messages. Either outcome resets isFetchingDetails. On failure loading
 * stops and the ApiError goes to handleError.
 */
package app.messages3

import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchBy
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import seller.messagecenter.request.SearchParamsRequest

class OrderDetailsLoader(private val viewModel: MessageDetailViewModel, private val poId: String) {

    suspend fun load() {
        // The ids list holds only poId, so the search covers a single order.
        val res: ApiResult<*, *> = ApiRegistry.requireApi(SellerMessageRepository::class.java).sendNewMessage(
            viewModel.entries, SearchParamsRequest(
                orderGroups = OrderGroupsEnum.All,
                searchBy = SearchBy.PO_ID,
                ids = listOf(poId),
                detailPage = true
            )
        ).execute()
        if (res.isSuccess()) {
            val orderDetails =
                res.data as SellerMessageOrderDetailResponse
            // MessageDetailsLoader later copies customerOrderId, purchaseOrderId and
            // estimatedShipDate from this stored response when it rebuilds the summary.
            viewModel.orderDetailResponse = orderDetails
            viewModel.isFetchingDetails = false
            viewModel.onDataChanged(viewModel.orderDetailResponse, viewModel.messages)
        }
        if (res.isFailure()) {
            val error = res.error as ApiError
            viewModel.isFetchingDetails = false
            viewModel.onLoading(false)
            viewModel.handleError(error)
        }
    }
}
