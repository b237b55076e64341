/*
 * Holds null-safe lookups into GraphQL seller order details plus a formatting helper; the
 * file-level name exposes them to Java as static methods of SellerOrderUtils.
 */
@file:JvmName("SellerOrderUtils")

package app.sellerorders.groups

import com.miroro.android.seller.R
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails
import kotlin.text.equals
import app.styledtext.StringsHelper
import app.seller.util.TextFormatUtils

/**
 * Returns the formatted form of the receiver rather than the receiver itself. It returns null when
 * the receiver is null or when its formatted form equals the seller_order_text resource.
 */
fun String?.nullIfPlaceholder(): String? {
    if (this != null) {
        // Formats the number without a sign prefix before comparing it.
        val it = TextFormatUtils.formatSignedNumber(this, false)
        if (it != StringsHelper.getString(R.string.seller_order_text)) {
            return it
        }
        return null
    }
    return null
}

/**
 * Takes the first charge whose name matches key, ignoring case, and null entries never match. If
 * nothing matches or the amount is missing, the result is the text "null"; an amount of 12.5 gives
 * "12.5".
 */
fun findChargeAmount(key: String, list: List<GetSellerOderDetails.ChargesPerItem?>?): String {
    var amount: Double? = null
    if (list != null) {
        val item = list.find { it?.chargeName.equals(key, true) }
        if (item != null) {
            val chargeAmount = item.chargeAmount
            if (chargeAmount != null) {
                amount = chargeAmount.amount
            }
        }
    }
    return amount.toString()
}

/**
 * Returns 0.0 if any link from orderSummary to the amount is missing or no subtotal type matches,
 * ignoring case, so an absent subtotal reads the same as a real zero.
 */
fun GetSellerOderDetails.PurchaseOrder.getOrderSubTotalAmount(type: String): Double {
    val orderSummary = orderSummary
    if (orderSummary != null) {
        val orderSubTotals = orderSummary.orderSubTotals
        if (orderSubTotals != null) {
            val orderSubTotal = orderSubTotals.find { it?.subTotalType.equals(type, true) }
            if (orderSubTotal != null) {
                val totalAmount = orderSubTotal.totalAmount
                if (totalAmount != null) {
                    val amount = totalAmount.amount
                    if (amount != null) {
                        return amount
                    }
                }
            }
        }
    }
    return 0.0
}
