/*
 * Holds the settings for one video as Moshi reads them from JSON and writes them back. Four
 * properties take a different JSON key through @Json. Every property is nullable and defaults to
 * null, so any key may be missing.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * Every parameter has a default, so Video() builds an instance whose properties are all null.
 */
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "videoURL")
    val videoUrl: CallToAction? = null,
    @Json(name = "autoplay")
    val autoPlay: String? = null,
    val sound: String? = null,
    @Json(name = "fullscreen")
    val fullScreen: String? = null,
    val closedCaptions: String? = null,
    @Json(name = "isPlayButtonEnabled")
    val playEnabled: String? = null,
    val progressBar: String? = null,
    val videoAccessibilityInformation: String? = null,
    val videoRedirectURL: CallToAction? = null,
    @Json(name = "posterImage")
    val videoThumbnail: Image? = null,
    val playIcon: Image? = null,
    val loopVideo: String? = null,
    val playPauseAccessibilityInformation: String? = null
)
