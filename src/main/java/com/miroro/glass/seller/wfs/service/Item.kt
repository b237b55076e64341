/*
 * Holds six optional item fields, each defaulting to null when its key is absent from the JSON.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    val imageUrl: String? = null,
    val itemDesc: String? = null,
    val itemQty: Int? = null,
    val receivedQty: Int? = null,
    val sku: String? = null,
    val itemId: String? = null,
)
