/*
 * Helpers for the order list. They build an empty-result failure, map statuses to tag colours, map
 * fulfillment and quick-filter keys to labels, and convert a FilterState into the AppliedFilters
 * handed to newFilterScreen.
 */
package accessibility

import app.orders.filters.FilterState
import app.seller.util.TagStyle
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.TopFilter
import app.theme5.FeatureFlags

/**
 * Reads the noOrders flag and resolves both strings on every call, so nothing is cached here.
 */
internal fun notFoundFailure() = ContentNotFoundFailure(
    FeatureFlags.instance.noOrders,
    StringsHelper.getString(R.string.order_list_empty_text),
    StringsHelper.getString(R.string.order_list_empty_suggestion)
)

internal fun statusColor(status: String?): TagStyle {
    // Matching is exact and case-sensitive: "Shipped" is green, while "shipped" or null falls
    // through to grey.
    return when (status) {
        "Acknowledged" -> TagStyle.TERTIARY_GREEN
        "New" -> TagStyle.TERTIARY_BLUE
        "Shipped" -> TagStyle.TERTIARY_GREEN
        "Delivered" -> TagStyle.TERTIARY_GREEN
        "Canceled" -> TagStyle.TERTIARY_RED
        else -> TagStyle.TERTIARY_GREY
    }
}

/**
 * Returns null for a missing or unknown fulfillment tag, so callers can skip showing a label.
 */
internal fun fulfillmentLabel(fulfillmentTag: String?): String? {
    return when (fulfillmentTag) {
        "SellerFulfilled" -> "Seller"
        "WFSFulfilled" -> "Acme"
        "3PLFulfilled" -> "Partner"
        else -> null
    }
}

internal fun filterLabel(quickFilter: String): String {
    // Unknown keys give an empty string, unlike fulfillmentLabel, which gives null.
    return when (quickFilter) {
        "today" -> "Today"
        "tomorrow" -> "Tomorrow"
        "new" -> "New"
        "unshipped" -> "Unshipped"
        else -> ""
    }
}

internal fun FilterState.toAppliedFilters(): AppliedFilters {
    // Example: statuses [New, Shipped], an empty orderDate and shipBy "2d" give the groups
    // status→[New, Shipped] and shipby→[2d]. An empty field adds no group, and groups keep the
    // order status, orderdate, shipby.
    val groups = arrayListOf<Pair<String, ArrayList<String>>>()

    if (statuses.isNotEmpty()) {
        // Copies the statuses into a fresh ArrayList, the type the group pair needs. This local
        // name shadows the property.
        val statuses = statuses.fold(arrayListOf<String>()) { list, status ->
            list += status
            list
        }
        groups += "status" to statuses
    }

    if (orderDate.isNotEmpty()) {
        groups += "orderdate" to arrayListOf(orderDate)
    }

    if (shipBy.isNotEmpty()) {
        groups += "shipby" to arrayListOf(shipBy)
    }

    val conditions = linkedMapOf<String, String>()

    // An empty purchase-order id leaves conditions empty rather than adding a blank entry.
    if (purchaseOrderId.isNotEmpty()) {
        conditions += "purchaseorderid" to purchaseOrderId
    }

    // quickFilter goes into TopFilter unchanged, even when it is empty.
    val attributes = SellerDeepLinkAttributes(TopFilter(quickFilter), groups, conditions)

    return AppliedFilters(attributes)
}
