/*
 * Loads the order details for one purchase order number and feeds them into an
 * OrderDetailsViewModel. It is a suspend block that takes a CoroutineScope, so it can be run as a
 * coroutine body. On success it stores the response on the view model, posts Content state with
 * the products, and starts loading message templates. On failure it turns loading off, shows an
 * alert or passes the error to the view model, and posts Loading state.
 */
package seller.messagecenter.viewmodel

import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchBy
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageOrderNotFound
import createmessage.LoadMessageTemplates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import seller.messagecenter.MessageCenterUiState
import seller.messagecenter.request.SearchParamsRequest

class FetchOrderDetailsLambda(val viewModel: OrderDetailsViewModel, val purchaseOrderNo: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Searches all order groups by PO id, with the single purchase order number as the only
        // search value.
        val repository = ApiRegistry.requireApi(SellerMessageRepository::class.java).sendNewMessage(
            viewModel.entries,
            SearchParamsRequest(OrderGroupsEnum.All, SearchBy.PO_ID, listOf(purchaseOrderNo), false)
        )
        val result = repository.execute()
        if (result.isSuccess()) {
            // The cast assumes a successful result always carries a
            // SellerMessageOrderDetailResponse; any other type throws here.
            val response = result.data as SellerMessageOrderDetailResponse
            viewModel.orderDetails2 = response
            viewModel.orderDetails = response
            // productList is kept in step with the response so that buildProductDropDown lists
            // these same products.
            viewModel.productList = viewModel.orderDetails2.productDetails
            viewModel.state.postValue(
                MessageCenterUiState.Content(
                    viewModel.orderDetails2.productDetails,
                    viewModel.templateSelectedHandler
                )
            )
            // Loading is turned off and then on again, so the indicator stays shown while
            // LoadMessageTemplates runs on the view model's own scope and dispatcher.
            viewModel.onLoading(false)
            viewModel.onLoading(true)
            viewModel.scope.launch(viewModel.dispatcher, block = LoadMessageTemplates(this.viewModel))
        }
        if (result.isFailure()) {
            val error = result.error() as ApiError
            viewModel.onLoading(false)
            // A missing order gets a warning naming the purchase order number; every other error
            // goes through the view model's handleError.
            if (error is SellerMessageOrderNotFound) {
                viewModel.showAlert(
                    message = StringsHelper.getFormatted(
                        R.string.seller_f3_failed_to_retrieve_order_detail_message,
                        "purchaseOrderNo" to purchaseOrderNo
                    ), severity = Severity.Warning
                )
            } else {
                viewModel.handleError(error)
            }
            // After a failure the screen returns to Loading rather than Content, because no order
            // data was stored.
            viewModel.state.postValue(MessageCenterUiState.Loading.instance)
        }

    }

}
