/*
 * Moshi-readable holder for one optional string, null when absent.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerCallbackValueResponse(
  val value: String? = null
)
