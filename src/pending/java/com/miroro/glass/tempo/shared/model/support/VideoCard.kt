package com.miroro.glass.tempo.shared.model.support

import B7.s_2

/**
 * Missing videoDetails in JSON yields null through the default.
 */
@s_2(generateAdapter = true)
data class VideoCard(
    val videoDetails: VideoDetails? = null
)
