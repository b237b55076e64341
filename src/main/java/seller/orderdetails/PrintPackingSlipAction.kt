/*
 * Asks the seller orders service for a printable packing slip or label. It uses either the single
 * given line, or every loaded line whose status is not "Canceled". A success response that carries
 * a file path emits a print-preview event with that path. A success without a path, or a failure,
 * is reported through showUpdateError.
 */
package seller.orderdetails

import app.seller.orders2.SellerOrdersService
import app.module3.ApiRegistry
import app.printing.PoLines
import app.printing.PrintPackingSlipRequest
import app.state5.SellerPrintPreviewEvent
import com.miroro.glass.seller.orders.service.PoLineItem

/**
     * Purpose : Used to print a packing / shipping label.
     *
     * @param poLineItem PoLineItem object holds a single order line item; when null, all non-cancelled lines are used.
     * @param isLabel   passed on to [showUpdateError].
     */
internal suspend fun SellerOrderDetailsViewModel.printPackingSlipAction(
    poLineItem: PoLineItem?,
    isLabel: Boolean
) {

    val sellerOrdersService =
        ApiRegistry.requireApi(SellerOrdersService::class.java)

    // A given line becomes a one-element list. Without one, the lines come from the loaded order
    // details, and the list is null when no details are loaded. A null lineId becomes an empty
    // list.
    val printPackingSlipRequest = poLineItem?.run {
        listOf(PoLines(lineId ?: listOf(), quantity, status, trackingNo, carrierServiceCode))
    } ?: orderDetailsResponse?.poLines?.filter {
        it.status != "Canceled"
    }?.map { poLines ->
        PoLines(
            poLines.lineId ?: listOf(),
            poLines.quantity,
            poLines.status,
            poLines.trackingNo,
            poLines.carrierServiceCode
        )
    }

    val updateStatusRequest = sellerOrdersService.createOrderCancel(
        entries, pendingSearch,
        PrintPackingSlipRequest(
            purchaseOrderNo = lastRequestedOrderId,
            poLines = printPackingSlipRequest
        )
    )
    val response =
        updateStatusRequest.executeRequest()
    if (response.isSuccess()) {
        val data = response.successValue()
        loadingEvents2.value = false
        // A success response without a file path is treated like a failure, because there is
        // nothing to preview.
        data.filepath?.let {
            permissionEvents.value = SellerPrintPreviewEvent(it)
        } ?: run {
            showUpdateError(poLineItem != null, isLabel)
        }
    }
    if (response.isFailure()) {
        val error = response.failureValue()
        loadingEvents2.value = false
        // The first argument is true only when a single line was requested.
        showUpdateError(poLineItem != null, isLabel)
    }
}
