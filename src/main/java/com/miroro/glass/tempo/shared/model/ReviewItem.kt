/*
 * A review entry with a required itemId; the JSON key "productName" is read into description, and
 * the other fields default to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewItem(
  val itemId: String,
  @Json(name = "productName")
  val description: String? = null,
  val imageUrl: String? = null,
  val incentiveMessage: IncentiveMessage? = null)
