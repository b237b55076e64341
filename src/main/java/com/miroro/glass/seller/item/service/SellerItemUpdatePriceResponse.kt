package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

/**
 * Response Schema for Seller item price update
 */
@JsonClass(generateAdapter = true)
data class SellerItemUpdatePriceResponse(
    val payload: PriceUpdateResponse? = null
)
