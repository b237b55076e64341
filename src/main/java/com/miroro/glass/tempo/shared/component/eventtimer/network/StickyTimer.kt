/*
 * Holds the optional text and styling strings of a sticky event timer as read from JSON, with the
 * raw font weight name resolved to an enum on demand.
 */
package com.miroro.glass.tempo.shared.component.eventtimer.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.EventTimerConfig

@JsonClass(generateAdapter = true)
data class StickyTimer(
    val eventName: String? = null,
    val eventNameColor: String? = null,
    @Json(name = "eventNameFontWeight") val _eventNameFontWeight: String? = null,
    val postExpirationSubText: String? = null,
    val preExpirationSubTextLong: String? = null,
    val preExpirationSubTextShort: String? = null,
) {
    /**
     * Matches the raw weight against the enum constant names ignoring case; a null, absent or
     * unknown value falls back to BOLD, and the result is computed once, on first access.
     */
    val fontWeight by lazy {
        EventTimerConfig.EventNameFontWeight.values().firstOrNull { it.name.equals(_eventNameFontWeight, true) }
            ?: EventTimerConfig.EventNameFontWeight.BOLD
    }
}
