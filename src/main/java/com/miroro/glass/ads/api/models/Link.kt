package com.miroro.glass.ads.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Link of an ad.
 *
 * @param url Destination URL of the link.
 * @param clickTrackers List of trackers for clicks on the link.
 */
@JsonClass(generateAdapter = true)
data class Link(
  val url: String? = null,
  @Json(name="clicktrackers") val clickTrackers: List<String> = mutableListOf()
)
