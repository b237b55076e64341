/*
 * Pairs an optional ValueImage with optional text, whose JSON key is valueString although the
 * property is named description.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemInformation(
    val valueImage: ValueImage? = null,
    @Json(name = "valueString") val description: String? = null
)
