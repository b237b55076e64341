/*
 * Sponsored label text and its color string, both optional and defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsoredTextDetails(
  val text: String? = null,
  val textColor: String? = null
)
