/*
 * Produces the group item for an unshipped major appliance, taking the status, tracking and
 * carrier fields all from lineItem and ignoring the invoke argument.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class UnshippedApplianceGroupMapper(
    @JvmField val lineItem: PoLineItem,
    @JvmField val orderId: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // UnshippedGroupMapper and UnshippedLabelGroupMapper use the same title resource, so the
        // leading 2 and UnshippedMajorAppliance are what distinguish this group.
        return PoGroupItem(2, orderId, StringsHelper.getString(R.string.unshipped_appliance_group_mapper_text), ApplianceType.UnshippedMajorAppliance, lineItem.statusDescription, lineItem.trackingNo, lineItem.trackingUrl, lineItem.carrierName, lineItem.carrierServiceCode, lineItem.estDeliveryDate, lineItem.estShippingCost, lineItem.isPurchasedLabel, false, ArrayList())
    }
}
