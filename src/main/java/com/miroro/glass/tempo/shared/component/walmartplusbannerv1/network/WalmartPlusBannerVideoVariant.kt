/*
 * Holds the banner's video settings, with every field defaulting to null. The three flag fields
 * stay as raw strings read from their JSON keys, and each is exposed through a lazily computed
 * ShouldShowCloseParser result.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parsers.ShouldShowCloseParser
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class WalmartPlusBannerVideoVariant(
    val videoPlayImage: Image? = null,
    val url: String? = null,
    @Json(name = "showMuteButton") val _showMuteButton: String? = null,
    @Json(name = "mutedVideo") val _mutedVideo: String? = null,
    @Json(name = "enableClosedCaption") val _enableClosedCaption: String? = null)
{
  /**
   * Each parse runs only on first access, and its result is kept for later reads.
   */
  val showMuteButtonLazy by lazy { ShouldShowCloseParser.parse(_showMuteButton) }
  val mutedVideoLazy by lazy { ShouldShowCloseParser.parse(_mutedVideo) }
  val closedCaptionLazy by lazy { ShouldShowCloseParser.parse(_enableClosedCaption) }
}
