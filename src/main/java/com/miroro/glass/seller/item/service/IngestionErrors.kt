/*
 * Wraps a nullable list of IngestionError read from the ingestionError key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngestionErrors(
    @Json(name = "ingestionError")
    val ingestionError: List<IngestionError>? = null
)
