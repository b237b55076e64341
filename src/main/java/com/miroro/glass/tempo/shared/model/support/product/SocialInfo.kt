/*
 * Holds an optional social handle name and video metadata, both null by default, for Moshi JSON
 * mapping.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.miroro.glass.tempo.shared.component.videocard.viewstate.VideoMetaData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialInfo(
    val socialHandleName: String? = null,
    val videoMetadata: VideoMetaData? = null
)
