package com.miroro.glass.seller.item.service

import moshi.Json
import moshi.JsonClass

/**
 * A missing itemIngestionStatus stays null; elements are read with no fixed type.
 */
@JsonClass(generateAdapter = true)
data class ItemDetails(
    @Json(name = "itemIngestionStatus")
    val itemIngestionStatus: List<Any>? = null
)
