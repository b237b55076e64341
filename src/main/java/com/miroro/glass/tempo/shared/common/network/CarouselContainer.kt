/*
 * Holds one carousel container decoded from JSON. Its layout and personalization strings pass to
 * ContainerInterface, which receives the fixed type name "CarouselContainer". Product tile options
 * and a carousel asset are kept here.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

@JsonClass(generateAdapter = true)
class CarouselContainer(
    containerId : String? = null,
    horizontalAlignment : String? = null,
    verticalAlignment : String? = null,
    disableContentPersonalization : String? = null,
    personalizedAsset : String? = null,
    @Json(name = "productTileOptions") val productConfig: ProductConfig? = null,
    val asset : PrismCarouselAsset? = null
) : ContainerInterface("CarouselContainer", containerId, personalizedAsset, disableContentPersonalization,horizontalAlignment,verticalAlignment)
