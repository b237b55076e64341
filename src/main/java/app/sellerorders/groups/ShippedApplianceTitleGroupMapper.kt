/*
 * Same as ShippedApplianceGroupMapper, including the leading 4 and the ShippedMajorAppliance type,
 * except that the caller supplies the title instead of a string resource; the invoke argument is
 * ignored.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import kotlin.Triple
import kotlin.jvm.internal.Lambda

class ShippedApplianceTitleGroupMapper(
    @JvmField val trackingInfo: Triple<String, String, Boolean>,
    @JvmField val lineItem: PoLineItem,
    @JvmField val orderId: String,
    @JvmField val title: String,
    @JvmField val statusDescription: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // The carrier, delivery-date, cost and purchased-label values are read from lineItem when
        // invoke runs, not at construction.
        return PoGroupItem(4, orderId, title, ApplianceType.ShippedMajorAppliance, statusDescription, trackingInfo.first, lineItem.trackingUrl, lineItem.carrierName, lineItem.carrierServiceCode, lineItem.estDeliveryDate, lineItem.estShippingCost, lineItem.isPurchasedLabel, false, ArrayList())
    }
}
