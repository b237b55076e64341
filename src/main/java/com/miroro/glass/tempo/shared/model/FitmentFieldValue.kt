/*
 * Holds an optional label and value pair, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FitmentFieldValue(
    val label: String? = null,
    val value: String? = null,
)
