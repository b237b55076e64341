/*
 * Produces the group item for an unshipped order without per-line details. The seven optional
 * detail slots are null and the purchased-label flag is false, while isRefundable is passed
 * through.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class UnshippedGroupMapper(
    @JvmField val orderId: String,
    @JvmField val isRefundable: Boolean
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        return PoGroupItem(1, orderId, StringsHelper.getString(R.string.unshipped_appliance_group_mapper_text), ApplianceType.Unshipped, null, null, null, null, null, null, null, false, isRefundable, ArrayList())
    }
}
