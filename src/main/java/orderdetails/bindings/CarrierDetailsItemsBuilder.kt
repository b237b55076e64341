/*
 * Builds the read-only carrier details list. Each bind creates a fresh adapter that combines
 * divider and key-value delegates, publishes it through CarrierDelegateManager and attaches it to
 * the recycler. It then submits rows in a fixed order: a divider, carrier name, tracking number
 * and tracking status, followed by estimated delivery and estimated cost only when they have
 * values. A non-empty tracking number becomes underlined text carrying a TrackingNumberClickSpan
 * built from the item and onCarrierClick.
 */
package orderdetails.bindings

import android.text.SpannableString
import android.text.style.UnderlineSpan
import app.bindings.ConstraintRecyclerBinding
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.AmountFormatter
import app.seller.util.TimeZoneId
import app.styledtext.StringsHelper
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.dividerDelegate
import app.ui.click2.keyValueDelegate
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.ui.lists.ListCombinerKt.combine
import candidate.Candidate
import seller.orders.SellerOrderGroupItemCarrierDetailsReadModeItem
import ui.binding2.BindingViewHolder

/**
 * Written as a three-argument function so it can serve as the bind callback; the view holder
 * argument is never read.
 */
internal class CarrierDetailsItemsBuilder(val onCarrierClick: (String) -> Unit) : (BindingViewHolder<SellerOrderGroupItemCarrierDetailsReadModeItem, ConstraintRecyclerBinding>, ConstraintRecyclerBinding, SellerOrderGroupItemCarrierDetailsReadModeItem) -> Unit {
  override fun invoke(viewHolder: BindingViewHolder<SellerOrderGroupItemCarrierDetailsReadModeItem, ConstraintRecyclerBinding>, binding: ConstraintRecyclerBinding, item: SellerOrderGroupItemCarrierDetailsReadModeItem) {
    // A new adapter is made on every bind, so the list submitted at the end replaces what the
    // recycler showed for the previous item.
    val adapter = combine(dividerDelegate(), keyValueDelegate())
    // The final submitList reads the adapter back from CarrierDelegateManager, so this assignment
    // must come before that call.
    CarrierDelegateManager.adapter = adapter
    binding.recyclerView.adapter = adapter
    val items = ArrayList<Candidate>()
    // A leading divider always opens the list.
    items.add(DividerItem(0))
    // Wrapping a single pair in a map and mapping it gives exactly one key-value row; the same
    // pattern repeats for the rows below.
    items.addAll(
      mutableMapOf(StringsHelper.getString(R.string.seller_order_carrier_in_progress_carrier_name)
              to StringUtils.formatText(item.carrierName))
        .map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) }
    )

    val trackingNo = item.trackingNo
    if (!trackingNo.isNullOrEmpty()) {
      // Tracking number is shown underlined and clickable
      val clickSpan = TrackingNumberClickSpan(item, onCarrierClick)
      val underlined = SpannableString(trackingNo)
      // Both spans cover the whole text, so for a 12-character number each span runs from 0 to 12
      // and a tap anywhere on it reaches the click span.
      underlined.setSpan(UnderlineSpan(), 0, underlined.length, 0)
      underlined.setSpan(clickSpan, 0, underlined.length, 0)
      items.add(
        SellerCommonDetailsKeyValueItem(
          StringsHelper.getString(R.string.seller_order_carrier_details_tracking_no),
          spannableText = underlined
        )
      )
    } else {
      // A null or empty tracking number still gets a plain row, using whatever
      // StringUtils.formatText returns, so the tracking row is always present.
      items.addAll(
        mutableMapOf(StringsHelper.getString(R.string.seller_order_carrier_details_tracking_no)
                to StringUtils.formatText(trackingNo))
          .map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) }
      )
    }

    items.addAll(
      mutableMapOf(StringsHelper.getString(R.string.seller_order_carrier_details_tracking_status)
              to StringUtils.formatText(item.trackingStatus))
        .map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) }
    )

    val estimatedDelivery = item.estimatedDelivery
    // When the value is null or empty, no delivery row is added, so the conversion below only ever
    // receives a non-empty string.
    if (!estimatedDelivery.isNullOrEmpty()) {
      val title = StringsHelper.getString(R.string.seller_order_carrier_details_estimated_delivery)
      val date = if (estimatedDelivery.isEmpty()) {
        ""
      } else {
        // The output pattern keeps only the weekday, month, day and year, dropping the time and
        // the zone name found in the input.
        DateTimeUtils.convertDateString(estimatedDelivery, "EEE MMM dd HH:mm:ss zzz yyyy", "EEE, MMM dd, yyyy", TimeZoneId.PST)
      }
      items.addAll(
        mutableMapOf(title to date)
          .map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) }
      )
    }

    val estimatedCost = item.estimatedCost
    // A null cost and a null or empty amount both skip the cost row.
    if (!estimatedCost?.amount.isNullOrEmpty()) {
      items.addAll(
        mutableMapOf(StringsHelper.getString(R.string.seller_order_carrier_details_estimated_cost)
                to AmountFormatter.format(estimatedCost?.amount))
          .map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) }
      )
    }
    // This is the same adapter that was attached to the recycler at the start of this call.
    CarrierDelegateManager.adapter.submitList(items)
  }
}
