/*
 * Groups fitment label entities into four optional lists, links, ctas, messages and images, each
 * null by default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempoFitmentLabels(
    val links: List<FitmentLabelEntity>? = null,
    val ctas: List<FitmentLabelEntity>? = null,
    val messages: List<FitmentLabelEntity>? = null,
    val images: List<FitmentLabelEntity>? = null
)
