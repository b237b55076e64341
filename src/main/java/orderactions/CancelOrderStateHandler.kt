/*
 * Reacts to cancel-order states. On a success state it hides the cancel form, shows the success
 * layout, returns RESULT_OK with an empty Intent to the calling activity and finishes it. All
 * other states are ignored.
 */
package orderactions

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment
import orderstate.SellerOrderCancelState
import kotlin.Function1
import kotlin.jvm.internal.Lambda

class CancelOrderStateHandler(
    private val fragment: SellerOrderCancelFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A value that is not a SellerOrderCancelState makes this cast throw a ClassCastException.
        val state = p1 as SellerOrderCancelState

        if (state is SellerOrderCancelState.Success) {
            fragment.setContentVisible(false)
            fragment.binding.contentLayout.isVisible = false
            fragment.binding.successLayout.isVisible = true
            fragment.requireActivity()
                .setResult(Activity.RESULT_OK, Intent())
            fragment.requireActivity().finish()
        }
    }
}
