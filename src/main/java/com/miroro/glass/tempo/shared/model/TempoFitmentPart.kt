/*
 * Identifies a part by brand and manufacturerNumber, both optional and null by default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempoFitmentPart(
    val brand: String? = null,
    val manufacturerNumber: String? = null
)
