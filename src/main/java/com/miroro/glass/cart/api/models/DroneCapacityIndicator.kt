/*
 * JSON model of occupied drone capacity and an over-capacity flag; neither field has a default.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroneCapacityIndicator(
    @Json(name = "occupiedCapacity") val occupiedCapacity: Double,
    @Json(name = "overCapacity") val overCapacity: Boolean
)
