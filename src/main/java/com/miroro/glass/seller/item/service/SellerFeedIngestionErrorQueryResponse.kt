/*
 * Holds an optional ingestion-error payload, which is null when absent from the JSON.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedIngestionErrorQueryResponse(
    val payload: SellerFeedIngestionErrorPayload? = null
)
