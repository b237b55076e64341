/*
 * Holds an optional icon asset number and navigation URL, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HorizontalTopNavSpotIcon(

  val iconAsset: Int? = null,

  val iconNavUrl: String? = null
)
