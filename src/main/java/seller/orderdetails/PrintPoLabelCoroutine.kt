/*
 * Requests a shipping label for one tracking number and carrier through SellerOrdersService, using
 * the view model's entries and pendingSearch. A success that carries a file path posts a
 * SellerPrintPreviewEvent for the preview. A success without a path, or a failure, posts false to
 * loadingEvents2 and then shows the print_label_error_message alert as an Error. A result that is
 * neither success nor failure leaves loading unchanged.
 */
package seller.orderdetails

import com.miroro.glass.seller.orders.service.SellerOrderPrintLabelResponse
import app.state5.Severity as AlertType
import app.state5.SellerPrintPreviewEvent
import app.seller.orders2.SellerOrdersService
import app.printing.PrintLabelRequest
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

suspend fun printPoLabel(
    sellerOrderDetailsViewModel: SellerOrderDetailsViewModel,
    trackingNo: String,
    carrierName: String,
) {
    val executeRequest = ApiRegistry.requireApi(SellerOrdersService::class.java)
        .createItemRequest(sellerOrderDetailsViewModel.entries,
        sellerOrderDetailsViewModel.pendingSearch,
            PrintLabelRequest(trackingNo, carrierName)).executeRequest()
    if (executeRequest.isSuccess()) {
        val sellerOrderPrintLabelResponse =
            executeRequest.data as SellerOrderPrintLabelResponse
        sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
        val filepathStr = sellerOrderPrintLabelResponse.filepath
        if (filepathStr != null) {
            sellerOrderDetailsViewModel.permissionEvents.postValue(
                SellerPrintPreviewEvent(filepathStr))
        } else {
            sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
            sellerOrderDetailsViewModel.showAlert(StringsHelper.getString(R.string.print_label_error_message), null, null, AlertType.Error, false)
        }
    }
    // Failure is checked independently of success, not as an else.
    if (executeRequest.isFailure()) {
        executeRequest.error()
        sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
        sellerOrderDetailsViewModel.loadingEvents2.postValue(false)
        sellerOrderDetailsViewModel.showAlert(StringsHelper.getString(R.string.print_label_error_message), null, null, AlertType.Error, false)
    }
}
