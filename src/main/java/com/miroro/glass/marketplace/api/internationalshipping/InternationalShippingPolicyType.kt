/*
 * Sealed set of international-shipping policies; its one case carries a possibly null origin
 * country.
 */
package com.miroro.glass.marketplace.api.internationalshipping

import app.marketplace.item.PolicyType

sealed class InternationalShippingPolicyType : PolicyType {
    data class FromSpecificCountry(
        val country: String?,
    ) : InternationalShippingPolicyType()
}
