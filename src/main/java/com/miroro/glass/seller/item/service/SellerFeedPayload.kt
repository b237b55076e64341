/*
 * Holds a page of feed results and the total count, with optional limit and offset.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedPayload(
    val results: FeedList,
    val totalResults: Int,
    val limit: Int? = null,
    val offset: Int? = null
)
