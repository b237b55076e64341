/*
 * Wraps a required list of Group objects that may not be null.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P13NData(
    val groups: List<Group>,
)
