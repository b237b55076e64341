/*
 * Moshi JSON model of one bulleted entry: an optional icon and optional text, both defaulting to
 * null.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletedItem(
    val bulletedIcon: Image? = null,
    val bulletedText: String? = null
)
