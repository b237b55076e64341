/*
 * Holds oil-change scheduling details mapped from JSON, with every field optional and null by
 * default; the raw "oilType" string is kept in _oilType and becomes a TempoMotorOilType only when
 * motorOilType is read.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempoOilChangeSchedulingInfo(
    val oilTypeLabel: String? = null,
    @Json(name = "oilType") val _oilType: String? = null,
    val formattedOilType: String? = null,
    val oilViscosityLabel: String? = null,
    val oilViscosity: String? = null,
    val formattedOilViscosity: String? = null,
    val oilCapacityLabel: String? = null,
    val formattedOilCapacity: String? = null,
    val oilCapacityQuarts: Float? = null,
    val fittingOilFilters: List<TempoFitmentPart>? = null
) {
    /**
     * Computed once on first read; enum names are matched ignoring case, so an unknown string
     * yields null.
     */
    val motorOilType: TempoMotorOilType? by lazy {
        if (_oilType == null)
            null
        else
            TempoMotorOilType.values().firstOrNull { x -> x.name.equals(_oilType, true)}
    }
}
