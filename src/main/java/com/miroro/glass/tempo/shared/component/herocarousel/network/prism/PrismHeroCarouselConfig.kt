package com.miroro.glass.tempo.shared.component.herocarousel.network.prism

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.common.network.ContainerInterface
import com.miroro.glass.tempo.shared.model.AdsBeaconInfo
import app.tempo.module.BaseModel

/**
 * Defines the raw model that gets parsed directly out of network calls
 */
@JsonClass(generateAdapter = true)
data class PrismHeroCarouselConfig(
    val heroCarouselContainers: List<ContainerInterface>? = null,
    val locationPinned: String? = null,
    val locationPersonalized: String? = null,
    @Json(name = "spBeaconInfo") val adsBeaconInfo: AdsBeaconInfo? = null
) : BaseModel(0)
