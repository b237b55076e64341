/*
 * One fitment form field with its value, choices, dependencies, required flag and error text;
 * every property is optional and defaults to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempoFitmentField(
    val id: String? = null,
    val value: String? = null,
    val displayName: String? = null,
    val data: List<FitmentFieldValue>? = null,
    val extended: Boolean? = null,
    val dependsOn: List<String>? = null,
    val isRequired: Boolean? = null,
    val errorMessage: String? = null
)
