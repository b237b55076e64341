/*
 * Holds a sponsored brand amplifier ad configuration: a location read from the
 * sponsoredBrandAmplifierLocation key, an optional ad model, and a lazy-load setting kept as a
 * string.
 */
package com.miroro.glass.tempo.shared.component.brandAmplifierAd.network

import app.tempo.module.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SponsoredBrandAmplifierAdConfig(
    @Json(name = "sponsoredBrandAmplifierLocation") val moduleLocation: String? = null,
    val ad: SponsoredBrandAmplifierAdModel? = null,
    val enableLazyLoad: String? = null
) : BaseModel(0)
