/*
 * Image data for a seller; holds only a nullable thumbnail URL.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellerImageInfo(
    val thumbnailUrl: String? = null
)
