/*
 * Four optional strings; each defaults to empty when absent, not null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPriceResponse(
    val mart: String?="",
    val message: String?="",
    val sku: String?="",
    val status: String?=""
)
