/*
 * Routes one callback to one of two fragments by kind. With 0 it hides the order details alert.
 * With any other value it stores the argument as the login fragment's selected country code.
 */
package app.sellerorders

import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.android.components.container.BaseFragment

internal class FragmentCallbackLambda(
    private val fragment: BaseFragment,
    /** 0 = SellerOrderDetailsFragment; any other value = LoginFragment. */
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {
            // The fragment must match kind, and for a non-zero kind the argument must be a
            // CountryCode; otherwise the cast throws.
            0 -> (fragment as SellerOrderDetailsFragment).hideAlert()
            else -> (fragment as LoginFragment).selectedCountryCode = o as CountryCode
        }
    }
}
