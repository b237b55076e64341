/*
 * Sends the email-customer request for the view model's entries and reports the outcome through
 * the view model's LiveData fields and alert.
 */
package seller.email

import app.module3.ApiRegistry
import app.result.ApiError
import app.state.toggle.ToggleState
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import app.seller.orders2.SellerOrdersService

suspend fun emailCustomer(viewModel: SellerOrderEmailViewModel, request: SellerOrderEmailCustomerRequest) {
    val result = ApiRegistry.requireApi(SellerOrdersService::class.java)
        .createEmailCustomerRequest(viewModel.entries, request)
        .execute()
    // Success and failure are checked separately with == true, so if the result reports neither,
    // nothing is posted. In both handled cases mutableEmailSent ends as false, and only success
    // sets mutableOrderEmail to On.
    if (result.isSuccess() == true) {
        viewModel.mutableOrderEmail.postValue(ToggleState.On())
        viewModel.mutableEmailSent.postValue(false)
    }
    if (result.isFailure() == true) {
        val error = result.error as ApiError
        viewModel.showAlert(
            message = StringsHelper.getString(R.string.seller_error_toast),
            severity = Severity.Error
        )
        viewModel.mutableEmailSent.postValue(false)
    }
}
