/*
 * Describes a left column with an optional title, subtitle, background colour string, Label and
 * CTA config; the label property maps to the JSON key leftColumnlabel, spelled with a lowercase l.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeftColumn(
    val leftColumnTitle: String? = null,
    val leftColumnSubTitle: String? = null,
    val leftColumnBackgroundColor: String? = null,
    @Json(name = "leftColumnlabel") val label: Label? = null,
    val leftColumnCtaConfig: LeftColumnCtaConfig? = null
)
