/*
 * Holds three integer counts keyed pickup, unscheduledDelivery and delivery, parsed by Moshi, with
 * any missing key defaulting to 0.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaxOrderQuantity(
    @Json(name = "pickup") val pickup: Int = 0,
    @Json(name = "unscheduledDelivery") val unscheduledDelivery: Int = 0,
    @Json(name = "delivery") val delivery: Int = 0
)
