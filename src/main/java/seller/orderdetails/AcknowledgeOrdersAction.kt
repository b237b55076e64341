/*
 * Asks the seller orders service to mark order lines as acknowledged. It shows the loading state,
 * builds the request from the given lines, or from the loaded order's lines with status "New" when
 * none are given, and runs it. On success it shows a toast, sets the global
 * NavigationFlags.enabled and reloads the order details. On failure it clears both loading flags
 * and shows an error alert, choosing the message from whether specific lines were given and from
 * the current line statuses.
 */
package seller.orderdetails

import app.seller.orders2.SellerOrdersNavigator.NavigationFlags
import app.seller.orders2.SellerOrdersService
import app.module3.ApiRegistry
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.PoLineRequestDTOList
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest

/**
     * Purpose : Used to Acknowledge the given orders.
     *
     * @param orderId PoNumber is unique identifier of an order.
     * @param poLineItems order line items to acknowledge; when null, all lines with status "New" are used.
     */
internal suspend fun SellerOrderDetailsViewModel.acknowledgeOrdersAction(
    orderId: String,
    poLineItems: List<PoLineItem>?
) {
    // Each branch below turns loading off again.
    onLoading(true)
    val sellerOrdersService =
        ApiRegistry.requireApi(SellerOrdersService::class.java)
    // A null lineId or primeLineNo becomes an empty list, and every line gets the action
    // "Acknowledge". An empty but non-null poLineItems is used as given, so it sends no lines
    // rather than falling back to the "New" lines. With no order details loaded, the list is
    // empty.
    val updateStatusRequest = sellerOrdersService.createUpdateOrderStatusRequest(
        entries,
        SellerUpdateOrderStatusRequest(
            poNumber = orderId,
            cancelReason = null,
            poLineRequest = poLineItems?.map { item ->
                PoLineRequestDTOList(
                    item.lineId ?: listOf(),
                    item.primeLineNo ?: listOf(),
                    "Acknowledge",
                    item.quantity
                )
            } ?: orderDetailsResponse?.poLines?.filter {
                it.status == "New"
            }?.map { poLines ->
                PoLineRequestDTOList(
                    poLines.lineId ?: listOf(),
                    poLines.primeLineNo ?: listOf(),
                    "Acknowledge",
                    poLines.quantity
                )
            } ?: listOf()
        )
    )

    val response = updateStatusRequest.execute()
    if (response.isSuccess()) {
        val data = response.successValue()
        onLoading(false)
        NavigationFlags.enabled = true
        showToast(StringsHelper.getString(R.string.sod_order_acknowledged_success))
        // Reloads the same order so the screen shows the statuses after acknowledgement.
        loadOrderDetails(orderId, true)
    }
    if (response.isFailure()) {
        val error = response.failureValue()
        onLoading(false)
        loadingEvents2.value = false
        // When lines were given explicitly, the item-level failure message is used. Otherwise the
        // message depends on orderItemStatuses. If it is null, or if any line is not "New" (for
        // example [New, Shipped]), the whole-order "cancelled" message is shown. If every line is
        // "New", or the list is empty, the generic acknowledge-failure title is shown.
        val message = if (poLineItems != null) {
            StringsHelper.getString(R.string.sod_item_acknowledged_fail_error_key_frag)
        } else {
            val orderItemStatus = orderItemStatuses
            when {
                orderItemStatus == null -> {
                    StringsHelper.getString(R.string.sod_whole_order_acknowledged_cancelled_fail_error_key_frag)
                }
                orderItemStatus.isNotEmpty() &&
                        orderItemStatus.any { it.status != "New" } -> {
                    StringsHelper.getString(R.string.sod_whole_order_acknowledged_cancelled_fail_error_key_frag)
                }
                else -> {
                    StringsHelper.getString(R.string.sod_order_acknowledged_fail_error_title)
                }
            }
        }
        showAlert(message = message, severity = Severity.Error)
    }
}
