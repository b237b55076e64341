/*
 * Answers a fragment result by calling the fragment's emailCustomerClick action.
 */
package app.sellerorders

import android.os.Bundle
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class InvokeCallbackLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Neither the request key nor the bundle is read.
        fragment.emailCustomerClick.invoke()
    }
}
