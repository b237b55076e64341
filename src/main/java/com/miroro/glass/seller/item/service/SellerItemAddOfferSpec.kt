/*
 * Holds an offer spec as a map of attributes keyed by string.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemAddOfferSpec(
    val attributes: Map<String, Attribute>)
