/*
 * Ad placement settings decoded from JSON; every field, flags included, is an optional string that
 * defaults to null.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrismAds(
  val isEnabled : String? = null,
  val location :String? = null,
  val isLazyLoaded : String? = null,
  val sponsoredText : String? = null,
  val disclaimer : String? = null
)
