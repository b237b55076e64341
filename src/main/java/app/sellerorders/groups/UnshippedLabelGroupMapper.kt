/*
 * Produces the UnshippedLabelCreated group item, filled entirely from lineItem like
 * UnshippedApplianceGroupMapper but with a leading 3.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class UnshippedLabelGroupMapper(
    @JvmField val lineItem: PoLineItem,
    @JvmField val orderId: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // A new empty ArrayList is made on each call, so items from repeated invokes never share a
        // list.
        return PoGroupItem(3, orderId, StringsHelper.getString(R.string.unshipped_appliance_group_mapper_text), ApplianceType.UnshippedLabelCreated, lineItem.statusDescription, lineItem.trackingNo, lineItem.trackingUrl, lineItem.carrierName, lineItem.carrierServiceCode, lineItem.estDeliveryDate, lineItem.estShippingCost, lineItem.isPurchasedLabel, false, ArrayList())
    }
}
