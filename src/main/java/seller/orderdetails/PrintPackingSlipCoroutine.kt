/*
 * Sends a packing-slip print request for the given PO lines through SellerOrdersService. It uses
 * the view model's entries, pendingSearch and lastRequestedOrderId. A success that carries a file
 * path posts a SellerPrintPreviewEvent. A success without a path, or a failure, shows the update
 * error with both flags true. Both outcomes post false to loadingEvents2 first. A result that is
 * neither success nor failure posts nothing.
 */
package seller.orderdetails

import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderPrintPackingSlipResponse
import app.state5.SellerPrintPreviewEvent
import app.seller.orders2.SellerOrdersService
import app.printing.PoLines
import app.printing.PrintPackingSlipRequest
import app.module3.ApiRegistry

suspend fun printPackingSlip(
    sellerOrderDetailsViewModel: SellerOrderDetailsViewModel,
    list: List<PoLineItem>,
) {
    val executeRequest = ApiRegistry.requireApi(SellerOrdersService::class.java)
        .createOrderCancel(sellerOrderDetailsViewModel.entries,
        sellerOrderDetailsViewModel.pendingSearch,
            PrintPackingSlipRequest(sellerOrderDetailsViewModel.lastRequestedOrderId,
                list.map {
                    // A line with no line ids is sent with an empty list rather than null.
                    val lineIds = it.lineId ?: emptyList()
                    PoLines(lineIds,
                        it.quantity,
                        it.status,
                        it.trackingNo,
                        it.carrierServiceCode)
                })).executeRequest()
    if (executeRequest.isSuccess()) {
        // The response data is cast without a check, so a different payload type throws
        // ClassCastException.
        val sellerOrderPrintPackingSlipResponse =
            executeRequest.data as SellerOrderPrintPackingSlipResponse
        sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
        val filepathStr = sellerOrderPrintPackingSlipResponse.filepath
        if (filepathStr != null) {
            sellerOrderDetailsViewModel.permissionEvents.postValue(
                SellerPrintPreviewEvent(filepathStr))
        } else {
            sellerOrderDetailsViewModel.showUpdateError(true, true)
        }
    }
    // This is a separate check, not an else, so success and failure are tested independently.
    if (executeRequest.isFailure()) {
        executeRequest.error()
        sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
        sellerOrderDetailsViewModel.showUpdateError(true, true)
    }
}
