/*
 * Wraps one optional AdContentData value read from the adContent key, which is null when absent.
 */
package com.miroro.glass.tempo.shared.component.brandAmplifierAd.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.ads.api.models.AdContentData

@JsonClass(generateAdapter = true)
internal data class SponsoredBrandAmplifierAdModel(
    val adContent: AdContentData? = null
)
