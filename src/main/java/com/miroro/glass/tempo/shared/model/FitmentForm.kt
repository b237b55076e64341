/*
 * Holds a form's optional id, title, field list and labels; every property defaults to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentForm(
    val id: String? = null,
    val fields: List<TempoFitmentField>? = null,
    val title: String? = null,
    val labels: TempoFitmentLabels? = null
)
