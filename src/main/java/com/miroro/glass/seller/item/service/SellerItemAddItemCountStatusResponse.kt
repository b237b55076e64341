/*
 * Wraps the add-item count-status reply in one required payload object.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemAddItemCountStatusResponse(
    val payload: CountStatusPayload)
