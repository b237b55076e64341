/*
 * Holds an optional heading text and text color, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.imagedetailbanner.network

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ImageDetailHeading(
    val text: String? = null,
    val textColor: String? = null
)
