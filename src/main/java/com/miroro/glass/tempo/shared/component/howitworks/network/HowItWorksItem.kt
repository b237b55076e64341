/*
 * Holds one how-it-works entry, made of a heading, a description and an icon, each nullable and
 * null when its key is absent.
 */
package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
internal data class HowItWorksItem(
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "iconImage") val iconImage: Image? = null
)
