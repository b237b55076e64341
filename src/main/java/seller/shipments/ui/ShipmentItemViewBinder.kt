package seller.shipments.ui

import android.view.View
import app.icons.seller.MideLorIcons
import app.listeners.DebouncedClickUtils
import app.seller.util.TagStyle
import app.styledtext.StringsHelper
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import com.miroro.glass.seller.shipments.databinding.ShipmentItemBinding
import ui.binding2.BindingViewHolder

/**
 * Binds one shipment item into a row: click handling, title, date, icon, carrier, address, units
 * and a status tag.
 */
internal class ShipmentItemViewBinder(
    private val onItemAction: (MideLorShipmentItem, View, Map<String, String>) -> Unit
) : (BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>, ShipmentItemBinding, MideLorShipmentItem) -> Unit {

    override fun invoke(h: BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>, b: ShipmentItemBinding, item: MideLorShipmentItem) = with(b) {

        // The click listener is debounced, so rapid repeated taps on the row do not fire
        // onItemAction more than once per debounce window.
        DebouncedClickUtils.setDebouncedClickListener(root, ShipmentItemClickListener(onItemAction, item))
        // International and domestic shipments use different title strings, both filled in with
        // the shipment id.
        val shipmentTitle = when (item.isInternational) {
            true -> 2131954994
            else -> 2131955006
        }
        shipmentId.text = StringsHelper.getFormatted(shipmentTitle, "shipmentId" to item.shipmentId)

        // The content description follows the same international split as the visible title, so
        // screen readers match the text on screen.
        val contentDescriptionResId = when(item.isInternational) {
            true -> 2131954995
            else -> 2131955007
        }
        shipmentId.contentDescription = StringsHelper.getFormatted(
            contentDescriptionResId,
            "shipmentId" to item.shipmentId
        )
        createdDate.text = item.createdDate

        // International shipments show the ship icon and all others the truck icon; the resource
        // id is resolved with the item view's context.
        val icon = if(item.isInternational) MideLorIcons.mideLorIconShipmentShip.getTitleResId(
            h.itemView.context
        ) else MideLorIcons.mideLorIconShipmentTruck.getTitleResId(h.itemView.context)
        this.icon.setImageResource(icon)
        shipmentUnits.text = item.shipmentUnits
        shipToAddress.text = item.shipToAddressName
        carrierName.text = item.carrierName

        // Every status branch sets the tag, so a recycled row never keeps the previous item's
        // status.
        populateShipmentStatus(h, this, item)
    }

    private fun populateShipmentStatus(
        h: BindingViewHolder<MideLorShipmentItem, ShipmentItemBinding>,
        b: ShipmentItemBinding,
        item: MideLorShipmentItem
    ) = with(b) {
        // Status strings must match the server values exactly; any other value falls through to
        // the else branch.
        when (item.status) {
            "PENDING_SHIPMENT_DETAILS" -> {
                val title = StringsHelper.getString(2131955013)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "AWAITING_DELIVERY" -> {
                val title = StringsHelper.getString(2131955021)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "RECEIVING_IN_PROGRESS" -> {
                val title = StringsHelper.getString(2131955025)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CLOSED" -> {
                val title = StringsHelper.getString(2131955018)
                val tagStyle = TagStyle.TERTIARY_GREY
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CANCELLED" -> {
                val title = StringsHelper.getString(2131955016)
                val tagStyle = TagStyle.TERTIARY_GREY
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CREATED" -> {
                val title = StringsHelper.getString(2131955020)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "AWAITING_TRANSIT" -> {
                val title = StringsHelper.getString(2131955015)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "IN_TRANSIT" -> {
                val title = StringsHelper.getString(2131955021)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "ARRIVED" -> {
                val title = StringsHelper.getString(2131955014)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "TRANSFER_IN_PROGRESS" -> {
                val title = StringsHelper.getString(2131955027)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "RECEIVING" -> {
                val title = StringsHelper.getString(2131955025)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "COMPLETED" -> {
                val title = StringsHelper.getString(2131955019)
                val tagStyle = TagStyle.TERTIARY_BLUE
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "ISSUES" -> {
                val title = StringsHelper.getString(2131955022)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "OUT_FOR_DELIVERY" -> {
                val title = StringsHelper.getString(2131955023)
                val tagStyle = TagStyle.TERTIARY_GREEN
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "TRACKING_NEEDED" -> {
                val title = StringsHelper.getString(2131955026)
                val tagStyle = TagStyle.TERTIARY_SPARK
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "CARRIER_PENDING" -> {
                val title = StringsHelper.getString(2131955017)
                val tagStyle = TagStyle.TERTIARY_BLUE
                tag.setValues(
                    title = title,
                    styleProvider = tagStyle.styleProvider,
                    textStyleProvider = tagStyle.textStyle
                )
            }

            "PROCESSING" -> {
                val title = StringsHelper.getString(2131955024)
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
                    // Used for both a null status and an empty string.
                    true -> StringsHelper.getString(2131953757)
                    else -> item.status
                }
                // The fallback always uses the spark style, whether or not a raw status string is
                // shown.
                tag.setValues(
                    title = title,
                    styleProvider = TagStyle.TERTIARY_SPARK.styleProvider,
                    textStyleProvider = TagStyle.TERTIARY_SPARK.textStyle
                )
            }
        }
    }
}
