/*
 * Describes a display ad as an Ad subtype whose seven optional properties default to null. @Json
 * binds clickTrackerLink to the JSON key link.
 */
package com.miroro.glass.ads.api.models

import ads.Ad
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisplayDSPAd(
    val templateId: String? = null,
    val assets: Assets? = null,
    val eventTrackers: List<EventTracker>? = null,
    @Json(name = "link")
    val clickTrackerLink: Link? = null,
    val metaData: DisplayMetaData? = null,
    val variantId: String? = null,
    val availableVariantIds: List<String>? = null
) : Ad()
