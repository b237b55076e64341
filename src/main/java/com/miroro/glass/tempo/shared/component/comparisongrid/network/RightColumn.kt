/*
 * Data holder for a right column with every property defaulting to null; label maps to the
 * rightColumnlabel JSON key, and the rest use their own names.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RightColumn(
        val rightColumnnTitle: String? = null,
        val rightColumnSubTitle: String? = null,
        val rightColumnBackgroundColor: String? = null,
        @Json(name = "rightColumnlabel") val label: Label? = null,
        val rightColumnCtaConfig: RightColumnCtaConfig? = null
)
