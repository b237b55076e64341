/*
 * Wraps one required offer spec under the spec key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemAddOfferSpecPayload(
    val spec: SellerItemAddOfferSpec)
