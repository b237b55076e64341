package cancelorder.handlers

import androidx.lifecycle.Observer
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment

/**
 * Observer of a cancellation's result (true when it went through), told apart by [kind]:
 * [CANCEL_ORDER] is the cancel screen's. A failure hides the content for the error state that the
 * view model's failure handling shows, which also dismisses the progress dialog; a success is
 * left to the screen's state observer, which shows the success layout and finishes.
 */
class CancelResultObserver(
    private val fragment: SellerOrderCancelFragment,
    private val kind: Int,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (kind) {
            CANCEL_ORDER -> if (!value) fragment.setContentVisible(false)
            else -> throw IllegalArgumentException("Unknown cancel result kind $kind")
        }
    }

    companion object {
        const val CANCEL_ORDER = 0
    }
}
