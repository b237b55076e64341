/*
 * Two optional strings, src and title, mapped to JSON keys of the same names.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(
    val src: String? = null,
    val title: String? = null
)
