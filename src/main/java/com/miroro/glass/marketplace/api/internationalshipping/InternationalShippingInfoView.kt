/*
 * Shows an international-shipping policy line in the item info view inherited from
 * BasePolicyInfoView: setPolicy turns the given policy into formatted text and assigns it to
 * itemInfoText.
 */
package com.miroro.glass.marketplace.api.internationalshipping

import android.content.Context
import android.util.AttributeSet
import com.miroro.glass.marketplace.api.policy.BasePolicyInfoView
import app.marketplace.item.PolicyType
import app.styledtext.StringsHelper

class InternationalShippingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePolicyInfoView(
    context, attrs, defStyleAttr
) {
    override fun setPolicy(policyType: PolicyType) {
        val policy = policyType as InternationalShippingPolicyType

        binding.itemInfoView.apply {
            // This when is an expression over a sealed class, so it must cover every subclass, and
            // a new InternationalShippingPolicyType will not compile until it gets a branch here.
            val text = when (policy) {
                is InternationalShippingPolicyType.FromSpecificCountry -> {
                    StringsHelper.getFormatted(
                        R.string.international_shipping_string_format,
                        Pair("shippingCountry", policy.country)
                    )
                }
            }
            itemInfoText = text
        }
    }
}
