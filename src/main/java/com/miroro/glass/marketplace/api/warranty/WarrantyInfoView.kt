/*
 * A policy view for warranties. setPolicy casts its argument to WarrantyType, which throws a
 * ClassCastException for other policy types, and reads the inherited item info view. It then
 * throws NoWhenBranchMatchedException on every call.
 */
package com.miroro.glass.marketplace.api.warranty

import android.content.Context
import android.util.AttributeSet
import app.marketplace.item.PolicyType
import warranty.WarrantyType
import com.miroro.glass.marketplace.api.policy.BasePolicyInfoView
import com.miroro.glass.marketplace.api.policy.ItemInfoView

class WarrantyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePolicyInfoView(context, attrs, defStyleAttr) {
    override fun setPolicy(policyType: PolicyType) {
        val warrantyType = policyType as WarrantyType
        val itemInfoView: ItemInfoView = binding.itemInfoView
        // no branch handles a warranty type
        throw NoWhenBranchMatchedException()
    }
}
