/*
 * Payload with a required record count and a required Item list.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerAddItemPayload(
    val totalRecords: Int,
    val items: List<Item>
)
