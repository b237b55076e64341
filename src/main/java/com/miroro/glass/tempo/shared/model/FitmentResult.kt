/*
 * Holds one fitment outcome read from JSON, with every property nullable; the raw status string is
 * also exposed as a FitStatus lookup.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.view.fitment.model.FitStatus

@JsonClass(generateAdapter = true)
data class FitmentResult(
    @Json(name = "status") val _status: String? = null,
    val notes: String? = null,
    val formId: String? = null,
    val position: String? = null,
    val quantityTitle: String? = null,
    val resultSubTitle: String? = null,
    val labels: TempoFitmentLabels? = null,
    val extendedAttributes: List<TempoFitmentField>? = null,
    val oilChangeSchedulingInfo: TempoOilChangeSchedulingInfo? = null,
    val spec: List<FitmentSpec>? = null,
) {
    /**
     * Computed once per instance as the first FitStatus whose name matches _status ignoring case,
     * or null when the status is absent or matches none.
     */
    val fitStatus: FitStatus? by lazy {
        _status?.let { statusV ->
            FitStatus.values().find { it.name.equals(statusV, ignoreCase = true) }
        }
    }
}
