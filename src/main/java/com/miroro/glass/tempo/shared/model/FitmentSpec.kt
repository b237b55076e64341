/*
 * Pairs a specification label with its display value; both are required and non-null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentSpec(
    val label: String,
    val displayValue: String,
)
