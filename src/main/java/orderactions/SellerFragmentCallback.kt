/*
 * Acts as a callback whose meaning depends on the type given at construction. With type 0 it
 * expects a Boolean and passes it to the cancel fragment's setContentVisible. Otherwise it expects
 * a View and logs a tracking action for the email-customer fragment on that view.
 */
package orderactions

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.TrackingAction
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment
import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerFragment
import kotlin.Function1
import kotlin.jvm.internal.Lambda

class SellerFragmentCallback(private val fragment: SellerCommonAuthBaseFragment, private val type : Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when (type){
            0 -> {
                // A value of the wrong type for the chosen branch makes these casts throw a
                // ClassCastException.
                val visible = p1 as Boolean
                (fragment as SellerOrderCancelFragment).setContentVisible(visible)
            }
            else ->{
                val it = p1 as View
                (fragment as SellerOrderEmailCustomerFragment)
                val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
                pageTracker.trackViewEvent(
                    it,
                    "",
                    TrackingAction(fragment.analyticsAttributes(), 1)
                )
            }
        }
    }
}
