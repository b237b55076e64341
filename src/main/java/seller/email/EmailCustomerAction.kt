package seller.email

import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the email to the customer in the view model's scope; the outcome arrives through
 * orderEmail, emailSent and the alert, as [emailCustomer] posts them.
 */
fun SellerOrderEmailViewModel.emailCustomer(request: SellerOrderEmailCustomerRequest): Job =
    scope.launch(dispatcher) {
        emailCustomer(this@emailCustomer, request)
    }
