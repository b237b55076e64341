/*
 * Does one of two unrelated jobs, chosen by kind at construction. With 0 it returns a
 * canceled-by-customer group item built from source; with any other value it adds a pair to the
 * EventParamsBuilder passed to invoke and returns Unit.
 */
package app.sellerorders.groups

import accessibility.ApplianceType
import analytics.pageview.EventParamsBuilder
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import app.styledtext.StringsHelper

class CanceledGroupOrStepUpHandler(
    @JvmField val source: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    // kind 0 builds the canceled-by-customer group; any other value adds step-up analytics params
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // source must be a String here or the cast throws; the invoke argument is not read in
            // this branch.
            0 -> return PoGroupItem(6, source as String, StringsHelper.getString(R.string.canceled_group_or_step_up_text), ApplianceType.CanceledByCustomer, null, null, null, null, null, null, null, false, false, ArrayList())
            else -> {
                (p1 as EventParamsBuilder).addPair("question", "verificationMethod")
                return Unit
            }
        }
    }
}
