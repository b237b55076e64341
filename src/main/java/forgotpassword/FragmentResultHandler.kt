/*
 * Handles one callback whose meaning depends on the mode given at construction. Mode 0 copies the
 * password fragment's analytics params into an EventParamsBuilder. Any other mode stores a string
 * as the seller order's tracking number and then posts a dismiss event.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.android.components.container.BaseFragment
import seller.orders.OrderDetailsEvent

class FragmentResultHandler(private val target: BaseFragment, private val mode: Int) : Function1<Any?, Unit> 
{
    override fun invoke(value: Any?)
    {
        when (this.mode)
        {
            0 ->
            {
                val params : EventParamsBuilder = value as EventParamsBuilder
                val fragment = target as ForgotEnterNewPasswordFragment
                params.addPairs(*fragment.getAnalyticsParams())
            }
            else ->
            {
                val it : String = value as String
                val viewModel = (target as SellerOrderDetailsFragment).viewModel
                viewModel.trackingNumber = it
                // OrderDetailsEventHandler in mode 1 answers DismissEvent by navigating to the
                // combined orders list.
                viewModel.actionEvents.postValue(OrderDetailsEvent.DismissEvent)
            }
        }
    }
}
