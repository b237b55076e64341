/*
 * Data model for a prism item carousel read from JSON, whose four constructor properties all
 * default to null when absent.
 */
package com.miroro.glass.tempo.shared.component.itemcarousel.network.prism

import app.base.BaseHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.common.network.CarouselContainer
import com.miroro.glass.tempo.shared.model.AdsBeaconInfo

/**
 * The JSON key spBeaconInfo fills adsBeaconInfo.
 */
@JsonClass(generateAdapter = true)
internal data class PrismItemCarouselConfig(val carouselContainers: List<CarouselContainer>? = null, val locationPinned: String? = null, val locationPersonalized: String? = null, @Json(name = "spBeaconInfo") val adsBeaconInfo: AdsBeaconInfo? = null) : BaseHolder(0)
