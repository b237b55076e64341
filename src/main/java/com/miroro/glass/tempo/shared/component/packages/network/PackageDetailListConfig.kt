/*
 * Holds one package detail line read from JSON: its text and a sign name, which packageSign
 * resolves to a CheckIcon constant once, on first access.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import icon.CheckIcon

@JsonClass(generateAdapter = true)
data class PackageDetailListConfig(
    val packageDetail: String? = null,
    @Json(name = "packageSign")
    val _packageSign: String? = null,
) {
    // Unknown or missing sign names fall back to TICK
    val packageSign by lazy { CheckIcon.values().find { it.name.equals(_packageSign, true) } ?: CheckIcon.TICK }
}
