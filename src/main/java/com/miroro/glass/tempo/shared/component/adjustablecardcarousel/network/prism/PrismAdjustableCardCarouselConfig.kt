/*
 * A Moshi-generated model holding the carousel's container list and two optional location strings,
 * with the containers also exposed through a lazily built non-null view.
 */
package com.miroro.glass.tempo.shared.component.adjustablecardcarousel.network.prism

import app.asset.NonNullAssetsProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.common.network.PrismContainer
import app.tempo.module.BaseModel

/**
 * DataModel for the adjustable card carousel
 *
 * @property containers - list of modules
 */
@JsonClass(generateAdapter = true)
data class PrismAdjustableCardCarouselConfig(
    @Json(name = "adjustableCardCarouselContainers") val containers: List<PrismContainer>? = null,
    val locationPinned : String? = null,
    val locationPersonalized: String? = null
) : BaseModel() {
    /**
     * A null containers list is spread as an empty array, so NonNullAssetsProvider gets an array
     * in both cases; lazy runs it once, on first read.
     */
    val nonNullContainers by lazy(NonNullAssetsProvider(*(containers?.toTypedArray() ?: emptyArray())))
}
