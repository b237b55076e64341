/*
 * Carries ad beacon fields, all nullable and null by default; @JvmSuppressWildcards keeps the
 * map's value type free of a wildcard in the JVM signature.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.ads.api.models.ItemBeaconData

@JsonClass(generateAdapter = true)
data class AdsBeaconInfo(
    val adUuid: String? = null,
    val moduleInfo: String? = null,
    val pageViewUUID: String? = null,
    val placement: String? = null,
    val max: Int? = null,
    val taxonomy: String? = null,
    val carouselName: String? = null,
    val adsItemData: Map<String, @JvmSuppressWildcards ItemBeaconData>? = null,
)
