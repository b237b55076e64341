package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds QuateMexPayloadJsonAdapter from this class, so field names are the JSON
 * keys.
 */
@JsonClass(generateAdapter = true)
data class QuateMexPayload(
    val products: List<Product>?,
    val totalRecords: Int
)
