/*
 * Wraps a required QuateMexPayload under a single "payload" property for JSON mapping.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerItemQuateMexCountQueryResponse(
    val payload: QuateMexPayload
)
