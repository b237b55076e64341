/*
 * Data holder for a line item whose title and description map to the lineItemsTitle and
 * lineItemsDescription JSON keys; every property defaults to null.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItem(
        @Json(name = "lineItemsTitle") val title: String? = null,
        @Json(name = "lineItemsDescription") val description: String? = null,
        val leftItem: ItemInformation? = null,
        val rightItem: ItemInformation? = null
)
