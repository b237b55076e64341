package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

/**
 * The content of one ad slot on a page: its type, its raw data in the old and new forms, the page
 * it belongs to and its titles. Only adUniqueContentId may not be null.
 */
@JsonClass(generateAdapter = true)
data class AdContentData(
  val type: String? = null,
  val data: Any? = null,
  val dataV1: Any? = null,
  val pageType: String? = null,
  val pageId: String? = null,
  val adUniqueContentId: String = "",
  val contentZone: String? = null,
  val model: String? = null,
  val title: String? = null,
  val displayTitle: String? = null,
  val selectedModuleType: String? = null
)
