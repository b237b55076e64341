/*
 * Holds vehicle make, model, year and optional submodel for a tire-installation cart item; its
 * type is fixed and not part of the JSON.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TireItemAttributes(
    @Json(name = "vehicleMake")
    val vehicleMake: String,

    @Json(name = "vehicleModel")
    val vehicleModel: String,

    @Json(name = "vehicleYear")
    val vehicleYear: String,

    @Json(name = "vehicleSubModel")
    val vehicleSubModel: String?
) : ItemAttributes {
    override val type = ItemAttributesType.TIRE_INSTALLATION
}
