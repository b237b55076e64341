/*
 * Moshi model holding one required pharmacyRefId string, which has no default value.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyPrescriptionDetails(
    @Json(name = "pharmacyRefId") val pharmacyRefId: String
)
