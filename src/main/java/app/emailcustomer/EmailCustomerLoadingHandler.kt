/*
 * Adapts the fragment's loading-state update into a Boolean callback, passing each received flag
 * through unchanged.
 */
package app.emailcustomer

import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerFragment

internal class EmailCustomerLoadingHandler(
    private val fragment: SellerOrderEmailCustomerFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        fragment.updateLoadingState(isLoading)
    }
}
