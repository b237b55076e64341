/*
 * Holds the display settings for an event countdown: times, texts, colours and two CallToAction
 * links. All of them are optional and default to null. Two raw style strings are mapped to enum
 * constants the first time they are read. Moshi turns JSON into this class through
 * EventTimerConfigJsonAdapter, which it finds because of @JsonClass.
 */
package com.miroro.glass.tempo.shared.model

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.EventTimerConfig as EventTimer

@JsonClass(generateAdapter = true)
public data class EventTimerConfig(
    val startTime: String? = null,
    val endTime: String? = null,
    val sunsetTime: String? = null,
    val eventName: String? = null,
    val preExpirationSubTextLong: String? = null,
    val preExpirationSubTextShort: String? = null,
    val postExpirationSubText: String? = null,
    val titleTextColor: String? = null,
    val defaultTextColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val linkBeforeExpiry: CallToAction? = null,
    val linkAfterExpiry: CallToAction? = null,
    @Json(name = "eventNameFontWeight") val _eventNameFontWeight: String? = null,
    @Json(name = "eventTimerConfigStyle") val _eventTimerConfigStyle: String? = null,
) : BaseModel(0) {
    // Case-insensitive match of the raw value, falling back to BOLD
    val fontWeightResolved by lazy {
        // A null or unrecognised raw value matches no constant, so BOLD is used. For example,
        // "Bold" and "BOLD" both give BOLD. The lazy delegate computes this once per instance.
        EventTimer.EventNameFontWeight.values().firstOrNull {
            it.name.equals(_eventNameFontWeight, ignoreCase = true)
        } ?: EventTimer.EventNameFontWeight.BOLD
    }

    // Case-insensitive match of the raw value, falling back to CARD
    val styleResolved by lazy {
        // A null value gives CARD, and so does any text that names no TimerStyle constant.
        EventTimer.TimerStyle.values().firstOrNull {
            it.name.equals(_eventTimerConfigStyle, ignoreCase = true)
        } ?: EventTimer.TimerStyle.CARD
    }
}
