package com.miroro.glass.seller.item.service

import moshi.JsonClass

/**
 * Offer submission result, which carries only the feed id.
 */
@JsonClass(generateAdapter = true)
data class SellerItemSubmitOfferPayload(
    val feedId: String
)
