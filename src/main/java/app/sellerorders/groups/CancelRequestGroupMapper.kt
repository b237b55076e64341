/*
 * Produces the group item for a customer cancel request whenever invoked, ignoring the String
 * argument, so the output depends only on orderId and isRefundable.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class CancelRequestGroupMapper(
    @JvmField val orderId: String,
    @JvmField val isRefundable: Boolean
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        // The leading 0 and the CancelRequestedByCustomer type set this group apart. isRefundable
        // fills the second-to-last boolean slot, which most mappers here set to false.
        return PoGroupItem(0, orderId, StringsHelper.getString(R.string.canceled_group_or_step_up_text), ApplianceType.CancelRequestedByCustomer, null, null, null, null, null, null, null, false, isRefundable, ArrayList())
    }
}
