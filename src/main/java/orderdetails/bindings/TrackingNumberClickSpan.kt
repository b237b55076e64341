package orderdetails.bindings

import android.text.style.ClickableSpan
import android.view.View
import seller.orders.SellerOrderGroupItemCarrierDetailsReadModeItem

/**
 * The clickable tracking number of a carrier row: a click hands the row's tracking number to
 * [onCarrierClick].
 */
internal class TrackingNumberClickSpan(
    private val item: SellerOrderGroupItemCarrierDetailsReadModeItem,
    private val onCarrierClick: (String) -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The span is only made for a non-empty number, so a click always has one to pass.
        item.trackingNo?.let { onCarrierClick(it) }
    }
}
