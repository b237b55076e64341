/*
 * Binds one order card. It builds a nested adapter for the order's shipment rows, fills in the
 * headers, timestamp and alert, and builds a spoken description from the headers and the first
 * shipment. Each shipment row gets a ShipmentItemBinder that wraps an ItemOrderClickHandler for
 * this order. A click on a row and a click on the card therefore both reach the same onItemClick
 * with this order's info. A new adapter is created and attached on every bind.
 */
package seller.list.click

import android.view.View
import app.bindings.views.OrderCardBinding
import app.bindings.views.ShipmentItemBinding
import app.listeners.DebouncedClickUtils
import app.seller.util.StringUtils
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo
import glass.platform.design.components.WcpAlert
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction

internal class OrderCardBinder(
        val onItemClick: (CommonItemOfListInfo, View, HashMap<String, String>) -> Unit,
): (BindingViewHolder<CommonItemOfListInfo, OrderCardBinding>, OrderCardBinding, CommonItemOfListInfo) -> Unit {

    override fun invoke(holder: BindingViewHolder<CommonItemOfListInfo, OrderCardBinding>, binding: OrderCardBinding, data: CommonItemOfListInfo) {
        // The adapter is built fresh for each bind, and its click handler captures this card's
        // data, so shipment rows report clicks for the order now shown rather than for one bound
        // earlier to a recycled view.
        val shipmentInfoAdapter = combine(
            BindingDelegate<CommonListItemInfo, ShipmentItemBinding, BindingViewHolder<CommonListItemInfo, ShipmentItemBinding>>(
                CommonListItemInfo::class.java,
                ShipmentTagBindingFactory(),
                ShipmentItemBinder(ItemOrderClickHandler(onItemClick, data)),
                ContextNullFunction
            )
        )

        binding.list.adapter = shipmentInfoAdapter
        // A null listItemInfo skips submitList entirely, while an empty list is submitted as it
        // is.
        data.listItemInfo?.let { shipmentInfoAdapter.submitList(it) }

        // A null or empty listItemInfo leaves every shipment label below null.
        val shipmentInfo = data.listItemInfo?.firstOrNull()
        val shippingLabel = shipmentInfo?.label1
        val itemCountLabel = shipmentInfo?.label2
        val itemCountValue = shipmentInfo?.label2Value
        val dateLabel = shipmentInfo?.label3
        val dateValue = shipmentInfo?.label3Value
        val fulfillmentTypeLabel = shipmentInfo?.label4
        val fulfillmentTypeValue = shipmentInfo?.label4Value
        val statusLabel = shipmentInfo?.status

        // StringBuilder.append writes the text "null" for null values. With no shipments, for
        // example, the tail reads "null, null: null, ..." and ends with a trailing space after the
        // status.
        val accessibilityText: String =
            StringBuilder()
                .append(data.header1).append(": ").append(data.header1Value).append(", ")
                .append(data.timestamp).append(", ")
                .append(data.header2).append(": ").append(data.header2Value).append(", ")
                .append(data.header3).append(": ").append(data.header3Value).append(", ")
                .append(shippingLabel).append(", ")
                .append(itemCountLabel).append(": ").append(itemCountValue).append(", ")
                .append(dateLabel).append(": ").append(dateValue).append(", ")
                .append(fulfillmentTypeLabel).append(": ").append(fulfillmentTypeValue).append(", ")
                .append(statusLabel).append(" ")
                .toString()

        binding.container.contentDescription = accessibilityText
        binding.title.text = StringUtils.formatText(data.header1)

        // header2 is shown only when it is non-null and non-empty. header2Value, set below, is
        // assigned unconditionally and its visibility is never changed here.
        binding.header2.let { header2 ->
            if (!data.header2.isNullOrEmpty()) {
                header2.visibility = View.VISIBLE
                header2.text = data.header2
            } else {
                header2.visibility = View.GONE
            }
        }

        binding.header1Value.let {
            it.text = StringUtils.formatText(data.header1Value)
        }

        binding.header2Value.let { it.text = data.header2Value }

        // The header3 label and its value are shown or hidden together, based only on the label. A
        // non-empty label with a null value still shows the value view.
        binding.header3.let { tv ->
            val value = data.header3Value
            if (!data.header3.isNullOrEmpty()) {
                tv.visibility = View.VISIBLE
                tv.text = data.header3
                binding.header3Value.visibility = View.VISIBLE
                binding.header3Value.text = StringUtils.formatText(value)
            } else {
                tv.visibility = View.GONE
                binding.header3Value.visibility = View.GONE
            }
        }

        binding.timestamp.let {
            it.text = StringUtils.formatText(data.timestamp)
        }

        // When a message is present but no alertType is given, the alert falls back to the WARNING
        // variant.
        binding.alert.let { wcpAlert ->
            val alert = data.alertMessage
            if (!alert.isNullOrEmpty()) {
                wcpAlert.visibility = View.VISIBLE
                wcpAlert.text = alert
                wcpAlert.variant = data.alertType ?: WcpAlert.Variant.WARNING
            } else {
                wcpAlert.visibility = View.GONE
            }
        }

        // The card-level click uses OrderClickListener through the debounced helper. Shipment rows
        // set their own listeners in ShipmentItemBinder.
        DebouncedClickUtils.setDebouncedClickListener(binding.container, OrderClickListener(onItemClick, data))
    }

}
