/*
 * Ingestion error page: offset, limit, itemDetails and ingestionErrors must be supplied, and
 * feedId defaults to null when omitted.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedIngestionErrorPayload(
    val offset: Int,
    val limit: Int,
    @Json(name = "itemDetails") val itemDetails: ItemDetails,
    @Json(name = "ingestionErrors") val ingestionErrors: IngestionErrors,
    @Json(name = "feedId") val feedId: String? = null
)
