/*
 * Wraps the single required Payload object returned by a list query.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemListQueryResponse(
    val payload: Payload
)
