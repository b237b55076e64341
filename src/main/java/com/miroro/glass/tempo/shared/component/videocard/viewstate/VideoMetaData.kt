/*
 * Holds optional video card metadata, with every field nullable and defaulting to null; the
 * annotation makes Moshi use VideoMetaDataJsonAdapter to read and write it as JSON.
 */
package com.miroro.glass.tempo.shared.component.videocard.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMetaData(
    val contentType: String? = null,
    val customerDetails: String? = null,
    val disclaimerText: String? = null,
    val domain: String? = null,
    val flowType: List<String>? = null,
    val labels: List<String>? = null,
    val membershipStatus: List<String>? = null,
    val membershipText: String? = null,
    val overlayText: String? = null,
    val uniqueId: String? = null,
)
