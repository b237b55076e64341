/*
 * JSON model for a Moshi-generated adapter: a missing displayCta becomes false, a missing
 * isSelected fails parsing, and frequency may be null.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
  @Json(name = "isSelected") val isSelected: Boolean,
  @Json(name = "displayCta") val displayCta: Boolean? = false,
  @Json(name = "frequency") val frequency: SubscriptionFrequency?
)
