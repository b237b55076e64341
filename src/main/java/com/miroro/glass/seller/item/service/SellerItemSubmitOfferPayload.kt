/*
 * Carries one required, non-null feedId string, the body of SellerItemSubmitOfferQueryResponse's
 * payload.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemSubmitOfferPayload(
    val feedId: String
)
