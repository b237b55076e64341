/*
 * Carries a video module's title, heading, subheading, call-to-action and nested Video. Each is
 * read from a video-prefixed JSON key and is nullable with a null default.
 */
package com.miroro.glass.tempo.shared.model

import app.asset.NonNullAssetsProvider
import app.tempo.module.BaseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.CallToAction

/**
 * Moshi finds VideoModuleConfigJsonAdapter for this class by name through this annotation.
 */
@JsonClass(generateAdapter = true)
data class VideoModuleConfig(
    @Json(name = "videoTitle")
    val title: String? = null,
    @Json(name = "videoHeading")
    val heading: String? = null,
    @Json(name = "videoSubheading")
    val subHeading: String? = null,
    @Json(name = "videoCtaButton")
    val cta: CallToAction? = null,
    @Json(name = "videoDetails")
    val video: Video? = null
) : BaseModel(0) {
  init {
    lazy { NonNullAssetsProvider(cta) }
  }
}
