/*
 * Pairs a required sku with a required, non-null list of Node.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inventory(
    val sku: String,
    val nodes: List<Node>
)
