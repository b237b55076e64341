/*
 * Feed error page: an optional ItemFeedError list and count, both null by default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedErrorPayload(
    val results: List<ItemFeedError>? = null,
    val totalResults: Int? = null
)
