package com.miroro.glass.ads.api.models

import ads.Ad
import json.Json2
import json.JsonClass

/**
 * The JSON key "link" is read into clickTrackerLink; every property defaults to null.
 */
@JsonClass(generateAdapter = true)
class DisplayDSPAd(
    val templateId: String? = null,
    val assets: Assets? = null,
    val eventTrackers: List<EventTracker>? = null,
    @Json2(name = "link")
    val clickTrackerLink: Link? = null,
    val metaData: DisplayMetaData? = null,
    val variantId: String? = null,
    val availableVariantIds: List<String>? = null
) : Ad()
