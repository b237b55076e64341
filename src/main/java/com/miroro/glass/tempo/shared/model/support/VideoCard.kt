/*
 * Wrapper holding optional video details, null by default, parsed from JSON.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCard(
    val videoDetails: VideoDetails? = null
)
