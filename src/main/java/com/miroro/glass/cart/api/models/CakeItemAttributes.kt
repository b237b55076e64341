/*
 * Carries the cake customizations of a cart item, parsed by a Moshi-generated adapter and
 * reporting the CAKES attributes type.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.cxocommon.domain.CakeCustomization

@JsonClass(generateAdapter=true)
data class CakeItemAttributes(
    @Json(name="customizations") val customizations: List<CakeCustomization>
) : ItemAttributes {
    @Transient
    override val type = ItemAttributesType.CAKES
}
