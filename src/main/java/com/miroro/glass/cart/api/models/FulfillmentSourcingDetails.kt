/*
 * Pairs the current and requested fulfillment selections with a badge list, which is an empty list
 * when not supplied.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FulfillmentSourcingDetails(
    @Json(name = "currentSelection")
    val currentSelection: FulfillmentSourcingSelection,
    @Json(name = "requestedSelection")
    val requestedSelection: FulfillmentSourcingSelection,
    @Json(name = "fulfillmentBadge")
    val fulfillmentBadge: List<FulfillmentBadgeType> = listOf()
)
