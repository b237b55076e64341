/*
 * Holds the product list, which QuateMexPayloadJsonAdapter requires when reading JSON.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuateMexPayload(
    val products: List<Product>
)
