package com.miroro.glass.cart.api.models

import moshi.Json
import moshi.JsonClass

/**
 * pharmacyRefId has no default, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PharmacyPrescriptionDetails(
    @Json(name = "pharmacyRefId") val pharmacyRefId: String
)
