/*
 * Carousel-level payload with title, subtitle, view-all action, count text and seller list, all
 * nullable; the JSON key sellerTitle fills the title property.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
public data class SellerCarouselConfig(
    @Json(name = "sellerTitle")
    val title: String? = null,
    val subTitle: String? = null,
    val sellerCarouselViewAll: CallToAction? = null,
    val totalCount: String? = null,
    val sellers: List<Seller>? = null,
    val athModule: String? = null
) : BaseModel(0)
