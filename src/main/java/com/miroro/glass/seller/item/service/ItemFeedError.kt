/*
 * Error record: optional ErrorDetails list plus a required itemStatus string.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemFeedError(
    val errorObj: List<ErrorDetails>? = null,
    val itemStatus: String
)
