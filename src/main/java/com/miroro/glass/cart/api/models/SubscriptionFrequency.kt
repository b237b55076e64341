/*
 * JSON model read and written by SubscriptionFrequencyJsonAdapter, where a missing id takes its
 * constructor default.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionFrequency(
  @Json(name = "value") val value: Int?,
  @Json(name = "unitOfMeasure") val unitOfMeasure: String?,
  val id: String = ""
)
