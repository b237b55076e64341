/*
 * Holds one store's delivery details as read from JSON; the adapter requires only storeId to be
 * present and non-null.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryStoreDetails(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "isExpressDeliveryOnly")
    val isExpressDeliveryOnly: Boolean?,
    @Json(name = "storeFeeTier")
    val storeFeeTier: String?
)
