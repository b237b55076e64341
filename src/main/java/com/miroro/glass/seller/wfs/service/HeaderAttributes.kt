/*
 * Holds an optional total count, null when the key is absent.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderAttributes(
    val totalCount: Int? = null,
)
