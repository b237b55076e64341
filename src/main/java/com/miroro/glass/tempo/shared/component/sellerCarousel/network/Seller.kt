/*
 * One seller in the carousel payload; every field is nullable and defaults to null when absent.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Seller(
    val id: String? = null,
    val imageInfo: SellerImageInfo? = null,
    val name: String? = null,
    val p13nData: P13NData? = null,
    val athAsset: String? = null
)
