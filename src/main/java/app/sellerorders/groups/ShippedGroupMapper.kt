/*
 * Produces the group item for an ordinary shipped order with a caller-supplied title. It fills the
 * same fields as the shipped appliance mappers but tags them with a leading 5 and the Shipped
 * type.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import kotlin.Triple
import kotlin.jvm.internal.Lambda

class ShippedGroupMapper(
    @JvmField val trackingInfo: Triple<String, String, Boolean>,
    @JvmField val lineItem: PoLineItem,
    @JvmField val orderId: String,
    @JvmField val title: String,
    @JvmField val statusDescription: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // The refundable slot is always false here, unlike in UnshippedGroupMapper.
        return PoGroupItem(5, orderId, title, ApplianceType.Shipped, statusDescription, trackingInfo.first, lineItem.trackingUrl, lineItem.carrierName, lineItem.carrierServiceCode, lineItem.estDeliveryDate, lineItem.estShippingCost, lineItem.isPurchasedLabel, false, ArrayList())
    }
}
