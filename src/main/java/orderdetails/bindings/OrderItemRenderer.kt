/*
 * Renders one purchase order line item: image, texts, price, variant, status tag, quantity
 * controls and a cancel-reason icon. Last, it attaches a forwarder for stepper changes. Two flags
 * fixed at construction shape the row: isCompact and canEditQuantity.
 */
package orderdetails.bindings

import android.view.View
import app.bindings.OrderItemViewHolder
import app.listeners.DebouncedClickUtils
import app.seller.util.ImageLoaderUtils
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import app.styledtext.StringsHelper
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.ui.shared.stepper.StepperData
import accessibility.statusColor
import ui.binding2.BindingViewHolder
import java.math.BigDecimal

/**
 * The flags are fixed for each renderer, so one instance applies the same mode to every row it
 * binds.
 */
class OrderItemRenderer(
    private val isCompact: Boolean,
    private val canEditQuantity: Boolean,
    private val onStatusInfoClick: (String, String) -> Unit,
    private val onQuantityChangeRequest: (PoLineItem, Int, Int) -> Unit
) : (BindingViewHolder<PoLineItem, OrderItemViewHolder>, OrderItemViewHolder, PoLineItem) -> Unit {
    override fun invoke(holder: BindingViewHolder<PoLineItem, OrderItemViewHolder>, binding: OrderItemViewHolder, item: PoLineItem) {
        // The title, condition and SKU texts are passed through StringUtils.formatText before display.
        ImageLoaderUtils.loadImageWhenLaidOut(binding.itemImage, item.itemImageUrl)
        binding.titleText.text = StringUtils.formatText(item.itemName)
        binding.conditionText.text = StringUtils.formatText(item.condition)
        binding.skuText.text = StringUtils.formatText(item.skuNumber)

        // Shows the lower of the two prices when both are present
        val inlinePrice = item.price?.let { itemPrice ->
            item.priceAfterDiscount?.let { discountedPrice ->
                if (itemPrice > discountedPrice) discountedPrice else itemPrice
            } ?: itemPrice
        }
        // Example: a price of 20 with a priceAfterDiscount of 15 gives 15. A price of 20 with no
        // discount gives 20. A null price gives null whatever the discount.
        binding.priceText.text = TextFormatUtils.formatSignedNumber(inlinePrice, false)

        // Null or empty variant info hides variantText.
        item.variantInfo?.takeIf { it.isNotEmpty() }?.let { variantInfo ->
            binding.variantText.visibility = View.VISIBLE
            // Each variant entry is cast to String and the entries are joined with a comma and a
            // space, so [Red, Large] gives "Red, Large". An entry that is not a String throws.
            binding.variantText.text = StringsHelper.getFormatted(
                R.string.sellerOrdersVariantLabelFormat,
                "variant" to variantInfo.joinToString(", ", transform = StringCastMapper())
            )
        } ?: run { binding.variantText.visibility = View.GONE }

        val status = item.status
        // statusColor supplies the tag style and the text style from the raw status. The title
        // uses the formatted text.
        val colors = statusColor(status)
        val truncatedStatus = StringUtils.formatText(status)
        val style = colors.styleProvider
        val textStyle = colors.textStyle
        binding.statusTag.setValues(title = truncatedStatus, styleProvider = style, textStyleProvider = textStyle)

        // A null quantity skips this block, so the stepper, label and text keep whatever
        // visibility the recycled holder had.
        val quantity = item.quantity?.toInt()
        if (quantity != null) {
            // The stepper shows only when editing is allowed and the status is not Canceled,
            // Delivered or Shipped. In full mode, the item must also not be marked
            // intent-to-cancel without an override. Example: isCompact false, intentToCancel true
            // and overrideIntentToCancel false give the read-only text, while the same item in
            // compact mode gets the stepper.
            if (canEditQuantity && !listOf("Canceled", "Delivered", "Shipped").contains(status) &&
                !(!isCompact && item.intentToCancel && !item.overrideIntentToCancel)
            ) {
                // The current quantity is both the start value and the maximum, so a quantity of 3
                // gives a stepper capped at 3.
                val maxQuantity = quantity
                val stepperData = StepperData(
                    quantity = BigDecimal(maxQuantity),
                    maxQuantity = BigDecimal(maxQuantity),
                    unitLabel = StringsHelper.getFormatted(R.string.sellerOrdersUnitQty, "unitQuantity" to maxQuantity)
                )

                // The spacer is hidden here and never made visible again by this renderer.
                if (isCompact) {
                    binding.quantitySpacer.visibility = View.GONE
                }

                binding.quantityStepper.visibility = View.VISIBLE
                binding.quantityLabel.visibility = View.GONE
                binding.quantityText.visibility = View.GONE
                binding.quantityStepper.controller = PoLineItemStepper(item, stepperData)
            } else {
                binding.quantityStepper.visibility = View.GONE
                binding.quantityLabel.visibility = View.VISIBLE
                binding.quantityText.visibility = View.VISIBLE
                binding.quantityText.text = StringUtils.formatText(item.quantity.toString())
            }
        }

        // Compact mode hides the tag but does not set its description. Full mode sets the
        // description but never sets the tag back to VISIBLE.
        if (!isCompact) {
            binding.statusTag.contentDescription = StringsHelper.getFormatted(
                R.string.sellerOrdersItemStatusLabelFormat,
                "status" to status.toString()
            )
        } else {
            binding.statusTag.visibility = View.GONE
        }

        // Only canceled items can show cancelInfoIcon; for other statuses it is hidden.
        if (status == "Canceled") {
            var statusDescription = ""
            var alertTitle = ""
            val itemStatusDescription = item.statusDescription

            // A null or empty code leaves both strings empty, which hides the icon below.
            if (!itemStatusDescription.isNullOrEmpty()) {
                // Unknown codes map to an empty string. The two address codes share one message.
                statusDescription = when (itemStatusDescription) {
                    "PRICING_ERROR" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonPricingError)
                    "OUT_OF_STOCK" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonOutOfStock)
                    "FRAUD_STOP_SHIPMENT" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonFraudSuspected)
                    "ADDRESS_NOT_SERVICEABLE", "ADDRESS_INVALID" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonAddressIssue)
                    "CUSTOMER_CHANGED_MIND" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonCustomerChangedMind)
                    else -> ""
                }

                // The title cases match the description cases, so for a listed code both strings
                // are set.
                alertTitle = when (itemStatusDescription) {
                    "PRICING_ERROR" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonTitlePricingError)
                    "OUT_OF_STOCK" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonTitleOutOfStock)
                    "FRAUD_STOP_SHIPMENT" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonTitleFraudSuspected)
                    "ADDRESS_NOT_SERVICEABLE", "ADDRESS_INVALID" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonTitleAddressIssue)
                    "CUSTOMER_CHANGED_MIND" -> StringsHelper.getString(R.string.sellerOrdersCancelReasonTitleCustomerChangedMind)
                    else -> ""
                }
            }

            // Example: OUT_OF_STOCK passes the out-of-stock description and its title to
            // onStatusInfoClick.
            if (alertTitle.isNotEmpty()) {
                binding.cancelInfoIcon.visibility = View.VISIBLE
                DebouncedClickUtils.setDebouncedClickListener(binding.cancelInfoIcon, StringPairClickListener(onStatusInfoClick, statusDescription, alertTitle))
            } else {
                binding.cancelInfoIcon.visibility = View.GONE
            }
        } else {
            binding.cancelInfoIcon.visibility = View.GONE
        }

        // This is set on every bind and in every branch, so stepper changes always report the item
        // that is bound now.
        binding.quantityStepper.onQuantityChangeCallbackDelegate = QuantityChangeForwarder(onQuantityChangeRequest, item)
    }
}
