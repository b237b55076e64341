/*
 * Fills one shipment row with a shipment's details and wires a debounced click on the whole row.
 * invoke receives the view holder, the row binding and the item. It sets the title, accessibility
 * text, date, units, address, carrier and icon, choosing several of them by whether the shipment
 * is international, then hands off to populateShipmentStatus. That helper maps the status string
 * to a tag label and a TagStyle. All per-row data comes from the arguments, and only onItemAction
 * is shared, so one binder instance can serve every row.
 */
package seller.shipments.ui

import android.view.View
import app.icons.seller.MideLorIcons
import app.listeners.DebouncedClickUtils
import app.seller.util.TagStyle
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import com.miroro.glass.seller.shipments.databinding.ShipmentItemBinding
import ui.binding2.BindingViewHolder

/**
 * Callback for row clicks; ShipmentItemClickListener decides which View and string map it passes
 * along with the item.
 */
internal class ShipmentItemViewBinder(
    private val onItemAction: (MideLorShipmentItem, View, Map<String, String>) -> Unit
) : (BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>, ShipmentItemBinding, MideLorShipmentItem) -> Unit {

    /**
     * Every view touched here is assigned on each call, so a binding bound earlier to another item
     * keeps none of that item's text, icon or tag.
     */
    override fun invoke(h: BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>, b: ShipmentItemBinding, item: MideLorShipmentItem) = with(b) {

        // A new listener is created on each bind and captures the current item, so a click reports
        // the item most recently bound to this row.
        DebouncedClickUtils.setDebouncedClickListener(root, ShipmentItemClickListener(onItemAction, item))
        // True picks the international string and false the domestic one. The same split repeats
        // for the content description and the icon, and all three choices must stay in step.
        val shipmentTitle = when (item.isInternational) {
            true -> R.string.shipment_item_text
            else -> R.string.shipment_item_text_3
        }
        // The id is supplied as the named argument "shipmentId", so any resource used here must
        // use that placeholder name.
        shipmentId.text = StringsHelper.getFormatted(shipmentTitle, "shipmentId" to item.shipmentId)

        val contentDescriptionResId = when(item.isInternational) {
            true -> R.string.shipment_item_text_2
            else -> R.string.shipment_item_text_4
        }
        // Screen readers get their own string, separate from the visible title, chosen by the same
        // international flag.
        shipmentId.contentDescription = StringsHelper.getFormatted(
            contentDescriptionResId,
            "shipmentId" to item.shipmentId
        )
        createdDate.text = item.createdDate

        // The resource id comes from the row's own context: international shipments get the ship
        // icon and all others the truck icon.
        val icon = if(item.isInternational) MideLorIcons.mideLorIconShipmentShip.getTitleResId(
            h.itemView.context
        ) else MideLorIcons.mideLorIconShipmentTruck.getTitleResId(h.itemView.context)
        this.icon.setImageResource(icon)
        shipmentUnits.text = item.shipmentUnits
        shipToAddress.text = item.shipToAddressName
        carrierName.text = item.carrierName

        populateShipmentStatus(h, this, item)
    }

    private fun populateShipmentStatus(
        h: BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>,
        b: ShipmentItemBinding,
        item: MideLorShipmentItem
    ) = with(b) {
        // Status matching is exact and case-sensitive; "closed" or "Closed" does not match
        // "CLOSED" and falls to the else branch.
        when (item.status) {
            "PENDING_SHIPMENT_DETAILS" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title)
                // Spark styling marks PENDING_SHIPMENT_DETAILS, AWAITING_TRANSIT, ISSUES,
                // TRACKING_NEEDED and any unlisted status. Grey is used for CLOSED and CANCELLED,
                // blue for COMPLETED, CARRIER_PENDING and PROCESSING, and green for the other
                // eight listed statuses.
                val tagStyle = TagStyle.TERTIARY_SPARK
                // Each branch sets the title, background style and text style together, so no part
                // of an earlier item's tag survives.
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "AWAITING_DELIVERY" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_9)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "RECEIVING_IN_PROGRESS" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_13)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CLOSED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_6)
                val tagStyle = TagStyle.TERTIARY_GREY
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CANCELLED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_4)
                val tagStyle = TagStyle.TERTIARY_GREY
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CREATED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_8)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "AWAITING_TRANSIT" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_3)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "IN_TRANSIT" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_9)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "ARRIVED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_2)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "TRANSFER_IN_PROGRESS" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_15)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "RECEIVING" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_13)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "COMPLETED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_7)
                val tagStyle = TagStyle.TERTIARY_BLUE
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "ISSUES" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_10)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "OUT_FOR_DELIVERY" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_11)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "TRACKING_NEEDED" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_14)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CARRIER_PENDING" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_5)
                val tagStyle = TagStyle.TERTIARY_BLUE
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "PROCESSING" -> {
                val title = StringsHelper.getString(R.string.shipment_item_title_12)
                val tagStyle = TagStyle.TERTIARY_BLUE
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            else -> {
                // Unknown statuses are shown as they are, a missing one gets a generic label
                val title = when (item.status.isNullOrEmpty()) {
                    // Both null and "" take the fallback resource. A non-empty unlisted value such
                    // as "ON_HOLD" is shown exactly as received, with spark styling.
                    true -> StringsHelper.getString(R.string.text_format_fallback_res_id)
                    else -> item.status
                }
                tag.setValues(
                    title = title,
                    styleProvider = TagStyle.TERTIARY_SPARK.styleProvider,
                    textStyleProvider = TagStyle.TERTIARY_SPARK.textStyle
                )
            }
        }
    }
}
