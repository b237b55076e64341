/*
 * Wraps a required feed payload that has no default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedListQueryResponse(
    val payload: SellerFeedPayload
)
