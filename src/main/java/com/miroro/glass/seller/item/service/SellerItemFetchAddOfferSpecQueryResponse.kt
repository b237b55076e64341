/*
 * Wraps the add-offer spec payload returned by the fetch query.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemFetchAddOfferSpecQueryResponse(
    val payload: SellerItemAddOfferSpecPayload)
