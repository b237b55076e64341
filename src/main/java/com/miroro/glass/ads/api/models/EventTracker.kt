package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

/**
 * Tracker for reporting ad events.
 *
 * @param event The type of event to track.
 * @param method The method used to track the event.
 * @param url The URL of the tracker.
 */
@JsonClass(generateAdapter = true)
data class EventTracker(
  val event: Int? = null,
  val method: Int? = null,
  val url: String? = null
)
