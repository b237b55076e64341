/*
 * Pairs a sku string with an optional list of NodesInfo, defaulting empty.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inventories(
    val sku: String = "",
    val nodes: List<NodesInfo>? = emptyList()
)
