/*
 * Wraps the required SellerItemSubmitOfferPayload found under the JSON name "payload".
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemSubmitOfferQueryResponse(
    val payload: SellerItemSubmitOfferPayload
)
