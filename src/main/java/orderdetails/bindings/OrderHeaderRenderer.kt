/*
 * Fills the order summary header from a SellerOrderHeader: the order number, then either the
 * ship-by date or a cancelled label, then the fulfillment label and the total price. Last, it
 * attaches a debounced click listener to the action button. The order number is set first because
 * both content descriptions read the text already placed in poNumber. Each of these fields is set
 * again on every bind, so a recycled holder does not keep the previous order's values.
 */
package orderdetails.bindings

import android.view.View
import app.bindings.OrderHeaderViewHolder
import app.listeners.DebouncedClickUtils
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import app.seller.util.TimeZoneId
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import accessibility.ApplianceType
import accessibility.fulfillmentLabel
import ui.binding2.BindingViewHolder

class OrderHeaderRenderer(
    private val onHeaderClick: (SellerOrderHeader) -> Unit
) : (BindingViewHolder<SellerOrderHeader, OrderHeaderViewHolder>, OrderHeaderViewHolder, SellerOrderHeader) -> Unit {
    override fun invoke(holder: BindingViewHolder<SellerOrderHeader, OrderHeaderViewHolder>, binding: OrderHeaderViewHolder, item: SellerOrderHeader) {
        // A missing response or order details gives formatText a null value.
        binding.poNumber.text = StringUtils.formatText(item.sellerOrderDetailsResponse?.orderDetails?.purchaseOrderId)

        binding.summaryLayout.contentDescription = StringsHelper.getFormatted(
            R.string.sellerOrdersOrderNumberWithValue,
            "value" to binding.poNumber.text
        )

        binding.actionButton.contentDescription = StringsHelper.getFormatted(
            R.string.sellerOrdersOrderHeaderNavigationContentDescription,
            "value" to binding.poNumber.text
        )

        val response = item.sellerOrderDetailsResponse
        // One group that is cancel-requested, customer-cancelled or cancelled marks the whole
        // header as cancelled. A null response or null poGroups gives null, and the == true
        // comparison turns that into false.
        val isCancelled = response?.poGroups?.any {
            it.status == ApplianceType.CancelRequestedByCustomer ||
                it.status == ApplianceType.CanceledByCustomer ||
                it.status == ApplianceType.Canceled
        } == true

        if (isCancelled) {
            binding.deliveryDate.visibility = View.GONE
            // The cancelled branch hides the delivery date and shows the label; the other branch
            // does the reverse, so recycled holders do not keep a previous state.
            binding.cancelledLabel.text = StringsHelper.getString(R.string.sellerOrdersCancelled)
            binding.cancelledLabel.visibility = View.VISIBLE
        } else {
            binding.deliveryDate.visibility = View.VISIBLE
            binding.cancelledLabel.visibility = View.GONE
            // shipByDate is parsed with the first pattern and formatted again with the second in
            // the PST zone. A null response passes a null date string through.
            binding.deliveryDate.text = DateTimeUtils.convertDateStringWithToday(
                response?.orderDetails?.shipByDate,
                "EEE MMM dd HH:mm:ss zzz yyyy",
                "MMM dd, yyyy",
                TimeZoneId.PST,
                true
            )
        }

        binding.fulfilledBy.text = StringUtils.formatText(
            fulfillmentLabel(
                response?.orderDetails?.fulfilledBy
            )
        )

        // With no price details or a null total, the text is set to null.
        binding.totalPrice.text = null
        // The text is cleared first, so an item without price details does not show the total of a
        // previous order.
        response?.priceDetails?.let { details ->
            binding.totalPrice.text = details.total?.let { TextFormatUtils.formatSignedNumber(it, false) }
        }

        // The listener captures this item, so each rebind replaces it and a click reports the
        // header that is bound now.
        DebouncedClickUtils.setDebouncedClickListener(binding.actionButton, OrderHeaderClickListener(onHeaderClick, item))
    }
}
