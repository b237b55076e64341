/*
 * Holds eleven optional string properties, each defaulting to null, read and written under
 * same-named JSON keys by VideoDetailsJsonAdapter, which the Moshi codegen annotation asks for.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetails(
    val assetId: String? = null,
    val autoplay: String? = null,
    val mobileVideoURL: String? = null,
    val videoControl: String? = null,
    val closedCaptions: String? = null,
    val fullscreen: String? = null,
    val isPlayButtonEnabled: String? = null,
    val posterImage: String? = null,
    val progressBar: String? = null,
    val sound: String? = null,
    val closedCaptionsUrl: String? = null,
)
