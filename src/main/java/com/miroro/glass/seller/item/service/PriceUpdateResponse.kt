/*
 * Wraps an optional list of per-item price responses, which is null when absent.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceUpdateResponse(val itemPriceResponse: List<ItemPriceResponse>? = null)
