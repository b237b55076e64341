package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Review items of the multi-reviews carousel.
 */
@JsonClass(generateAdapter = true)
public data class ReviewItemsCarouselItemsConfig(
        /**
         * List of [ReviewItem] items to display in the carousel
         */
        @Json(name = "items")
        val reviewItems: List<ReviewItem>? = null,
)
