/*
 * Produces the group item for a canceled order and ignores the invoke argument. Only the id
 * varies, and each call returns a new item with its own empty list.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class CanceledGroupMapper(
    @JvmField val id: String
) : Lambda<PoGroupItem>(1), Function1<String, PoGroupItem> {

    override fun invoke(p1: String): PoGroupItem {
        return PoGroupItem(7, id, StringsHelper.getString(R.string.canceled_group_mapper_text), ApplianceType.Canceled, null, null, null, null, null, null, null, false, false, ArrayList())
    }
}
