package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * The content of an ad placement: its type and data as received, the page and zone that it is
 * for, and its titles. Content without an adUniqueContentId gets a new unique one; every other
 * field may be absent.
 */
@JsonClass(generateAdapter = true)
data class AdContentData(
    val type: String? = null,
    val data: Any? = null,
    val dataV1: Any? = null,
    val pageType: String? = null,
    val pageId: String? = null,
    val adUniqueContentId: String = UUID.randomUUID().toString(),
    val contentZone: String? = null,
    val model: String? = null,
    val title: String? = null,
    val displayTitle: String? = null,
    val selectedModuleType: String? = null,
)
