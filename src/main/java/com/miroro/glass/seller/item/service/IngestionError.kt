/*
 * Holds a type, a nullable code and a description; type and description default to empty.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngestionError(
    val type: String = "",
    val code: String? = null,
    val description: String = ""
)
