/*
 * Wraps an optional list of Feed records, null by default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedList(
    val feed: List<Feed>? = null,
)
