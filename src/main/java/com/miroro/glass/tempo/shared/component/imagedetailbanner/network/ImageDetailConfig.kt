/*
 * Holds an optional image, heading and subheading parsed from JSON; the heading comes from the key
 * imageDetailHeading and each value defaults to null.
 */
package com.miroro.glass.tempo.shared.component.imagedetailbanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(
    generateAdapter = true
)
data class ImageDetailConfig(
    val image: Image? = null,
    @Json(name = "imageDetailHeading")
    val heading: ImageDetailHeading? = null,
    val subheading: String? = null
) : BaseModel(0)
