/*
 * Describes a membership cart item for Moshi: a required purchase action, an optional auto-renew
 * flag and optional add-on lists, with type fixed to MEMBERSHIP.
 */
package com.miroro.glass.cart.api.models

import cxo.fulfillment.MembershipPurchaseAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.cxocommon.domain.MembershipAddOnUserDetails

@JsonClass(generateAdapter = true)
data class MembershipItemAttributes(
    @Json(name = "membershipPurchaseAction") val membershipPurchaseAction: MembershipPurchaseAction,
    @Json(name = "isAutoRenew") val isAutoRenew: Boolean = false,
    @Json(name = "renewAddOns") val renewAddOns: List<String>? = listOf(),
    @Json(name = "addOns") val membershipAddOns: List<MembershipAddOnUserDetails>? = null
) : ItemAttributes {
    // Not serialized to JSON.
    @Transient
    override val type: ItemAttributesType = ItemAttributesType.MEMBERSHIP
}
