/*
 * Wraps a single required, non-null QuateMexPayload for Moshi JSON conversion.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MideLorInventoryListQueryResponse(
    val payload: QuateMexPayload
)
