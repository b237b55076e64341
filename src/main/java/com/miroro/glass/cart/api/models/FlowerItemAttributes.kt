/*
 * Item attributes carrying a delivery date string, reported as the FLOWER attribute type.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlowerItemAttributes(
    @Json(name = "deliveryDate")
    val deliveryDate: String
): ItemAttributes {
    override val type: ItemAttributesType get() = ItemAttributesType.FLOWER
}
