/*
 * Wraps a single optional offerId, null when absent.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyOffer(
    val offerId: String? = null,
)
