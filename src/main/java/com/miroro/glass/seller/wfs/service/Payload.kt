/*
 * Wraps the item list, which defaults to an empty list rather than null.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
    val items: List<Item>? = listOf(),
)
