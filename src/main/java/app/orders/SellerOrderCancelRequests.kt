package app.orders

import app.module3.ApiRegistry
import app.seller.orders2.SellerOrdersService
import com.miroro.glass.seller.orders.service.PoLineRequestDTOList
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest
import kotlinx.coroutines.launch
import orderstate.SellerOrderCancelState

/**
 * Sends the cancellation of the chosen quantities: every line whose chosen quantity is above zero
 * is cancelled by that many units, with the chosen reason. Success posts
 * [SellerOrderCancelState.Success] and true on cancelResult; a failure posts false and is shown
 * through the base failure handling. Without an order id nothing is sent.
 */
fun SellerOrderCancelViewModel.submitRequest() {
    val poNumber = orderId ?: return
    val lines = items.mapNotNull { item ->
        val quantity = selections[item.itemId] ?: 0
        if (quantity > 0) {
            PoLineRequestDTOList(item.lineId ?: emptyList(), item.primeLineNo ?: emptyList(), "Canceled", quantity)
        } else {
            null
        }
    }
    val request = SellerUpdateOrderStatusRequest(poNumber, cancelReason, lines, isCancelItem = true)
    cancelRequest = request
    scope.launch(dispatcher) {
        val result = ApiRegistry.requireApi(SellerOrdersService::class.java)
            .createUpdateOrderStatusRequest(entries, request)
            .execute()
        if (result.isSuccess()) {
            state.postValue(SellerOrderCancelState.Success)
            cancelResult.postValue(true)
        }
        if (result.isFailure()) {
            cancelResult.postValue(false)
            handleFailure(result.failureValue())
        }
    }
}
