/*
 * Holds an optional list of untyped ingestion status entries, read and written by
 * ItemDetailsJsonAdapter.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemDetails(
    @Json(name = "itemIngestionStatus")
    val itemIngestionStatus: List<Any>? = null
)
