/*
 * Holds event timer settings read from JSON, with every field optional and null by default. Three
 * raw string fields are stored under underscore names and mapped to JSON keys through @Json. Lazy
 * properties turn those strings into enum values, each with a fixed fallback, so readers never
 * deal with a null or unknown style.
 */
package com.miroro.glass.tempo.shared.component.eventtimer.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import config.EventTimerConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import timer.TimerState

/**
 * Event timer settings; the style strings resolve to [EventTimerConfig] and [TimerState] values.
 */
@JsonClass(generateAdapter = true)
data class EventTimerV2Config(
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
    val stickyTimer: StickyTimer? = null,
    val borderColor: String? = null,
    val linkBeforeExpiry: CallToAction? = null,
    val linkAfterExpiry: CallToAction? = null,
    @Json(name = "timerState") val _timerState: String? = null,
    @Json(name = "eventNameFontWeight") val _eventNameFontWeight: String? = null,
    @Json(name = "eventTimerConfigStyle") val _eventTimerConfigStyle: String? = null,
) : BaseModel() {
    /**
     * Matches the enum constant name ignoring case, so "bold" or "Bold" both select BOLD. A null
     * or unrecognised value also gives BOLD. The match runs once, on first read, and the result is
     * kept.
     */
    val fontWeightType: EventTimerConfig.EventNameFontWeight by lazy {
        (EventTimerConfig.EventNameFontWeight.values()).firstOrNull { it.name.equals(_eventNameFontWeight, ignoreCase = true) }
            ?: EventTimerConfig.EventNameFontWeight.BOLD
    }

    /**
     * Same matching rule as fontWeightType. A missing or unknown style gives CARD.
     */
    val viewStyleType: EventTimerConfig.TimerStyle by lazy {
        (EventTimerConfig.TimerStyle.values()).firstOrNull { it.name.equals(_eventTimerConfigStyle, ignoreCase = true) }
            ?: EventTimerConfig.TimerStyle.CARD
    }

    /**
     * Same matching rule. A missing or unmatched timerState gives BOTH.
     */
    val timerStateType: TimerState by lazy {
        (TimerState.values()).firstOrNull { it.name.equals(_timerState, ignoreCase = true) } ?: TimerState.BOTH
    }
}
