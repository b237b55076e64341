/*
 * Fetches the message thread for one purchase order and copies it into the view model. That covers
 * the current message data, a rebuilt order summary, the flagged state, the message list and the
 * ids of unread messages. hasPendingResponse is set before the request and cleared on either
 * outcome. On success the view model is notified through onDataChanged and pendingState is
 * cleared. On failure loading stops and the ApiError goes to handleError.
 */
package app.messages3

import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.seller.auth.SellerSessionStore
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.SellerMessageDetailsResponse
import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import kotlinx.coroutines.launch

class MessageDetailsLoader(private val viewModel: MessageDetailViewModel, private val poId: String) {

    suspend fun load() {
        viewModel.hasPendingResponse = true
        val res: ApiResult<*, *> = ApiRegistry.requireApi(SellerMessageRepository::class.java)
            .sendMessageToCustomer(viewModel.entries, poId).execute()
        if (res.isSuccess()) {
            val messages =
                res.data as SellerMessageDetailsResponse
            // Only messages is cleared before refilling; messageItems keeps ids added by earlier
            // loads.
            viewModel.messages.clear()
            val newMessageDataResponse = messages.messageData
            // A null messageData becomes an empty MessageData, so the incidentTags read below
            // needs no null check.
            viewModel.currentMessageData = newMessageDataResponse ?: MessageData()
            // The order ids and ship date are carried over from the response that
            // OrderDetailsLoader stored. Customer name, item title, item id and seller name come
            // from the new data, and missing values become empty strings. The product list holds
            // exactly one entry.
            val newOrderDetailResponse = SellerMessageOrderDetailResponse(
                customerOrderId = viewModel.orderDetailResponse.customerOrderId,
                purchaseOrderId = viewModel.orderDetailResponse.purchaseOrderId,
                estimatedShipDate = viewModel.orderDetailResponse.estimatedShipDate,
                customerName = newMessageDataResponse?.customerName ?: "",
                productDetails = listOf(
                    ProductDetails(
                        productName = newMessageDataResponse?.itemTitle ?: "",
                        itemId = newMessageDataResponse?.itemId ?: ""
                    )
                ),
                sellerName = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
                    .getMartAccounts()?.displayName.orEmpty()
            )
            viewModel.orderDetailResponse = newOrderDetailResponse
            val incidentTags = viewModel.currentMessageData.incidentTags
            // The thread counts as flagged only if one tag equals "Follow Up" exactly.
            viewModel.isFlagged = incidentTags.contains("Follow Up")
            messages.messageList.forEach {
                if (it != null) {
                    viewModel.messages.add(it)
                    // Null entries are skipped. UNREAD adds the message id for marking read.
                    // FAILED stores its deliveryErrorCode, or an empty string, in orderId, so with
                    // several failed messages the last one wins.
                    when (it.status) {
                        "UNREAD" -> {
                            viewModel.messageItems.add(it.messageId)
                        }
                        "FAILED" -> {
                            viewModel.orderId = it.deliveryErrorCode ?: ""
                        }
                        else -> Unit
                    }
                }
            }
            // mark the unread messages as read in the background
            if (viewModel.messageItems.isNotEmpty() && viewModel.isLoading()) {
                // Marking read runs in its own coroutine, so the feedback and data-change calls
                // below do not wait for it.
                viewModel.scope.launch(viewModel.dispatcher) {
                    MarkReadLoader(viewModel, poId, viewModel.messageItems).load()
                }
            }
            viewModel.postFeedback()
            viewModel.hasPendingResponse = false
            viewModel.onDataChanged(viewModel.currentMessageData, viewModel.messages)
            viewModel.pendingState = null
        }
        if (res.isFailure()) {
            val error = res.error as ApiError
            viewModel.hasPendingResponse = false
            viewModel.onLoading(false)
            viewModel.handleError(error)
        }
    }
}
