/*
 * Wrapper holding one optional SellerFeedErrorPayload that defaults to null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerFeedErrorQueryResponse(
    val payload: SellerFeedErrorPayload? = null
)
