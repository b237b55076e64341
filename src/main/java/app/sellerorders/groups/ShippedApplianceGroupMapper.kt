/*
 * Produces the group item for a shipped major appliance with a fixed resource title. Delivery
 * details come from lineItem, while the status text and tracking number come from the caller.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import kotlin.Triple
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class ShippedApplianceGroupMapper(
    @JvmField val trackingInfo: Triple<String, String, Boolean>,
    @JvmField val lineItem: PoLineItem,
    @JvmField val orderId: String,
    @JvmField val statusDescription: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // trackingInfo.first fills the slot that the unshipped mappers fill from
        // lineItem.trackingNo, and the leading 4 is shared with ShippedApplianceTitleGroupMapper.
        return PoGroupItem(4, orderId, StringsHelper.getString(R.string.shipped_appliance_group_mapper_text), ApplianceType.ShippedMajorAppliance, statusDescription, trackingInfo.first, lineItem.trackingUrl, lineItem.carrierName, lineItem.carrierServiceCode, lineItem.estDeliveryDate, lineItem.estShippingCost, lineItem.isPurchasedLabel, false, ArrayList())
    }
}
