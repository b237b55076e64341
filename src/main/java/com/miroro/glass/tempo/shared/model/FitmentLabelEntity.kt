/*
 * Carries an optional id and label, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentLabelEntity(
    val id: String? = null,
    val label: String? = null
)
