/*
 * Holds a services nudge read from JSON: optional image, header, body copy and call to action,
 * each defaulting to null. The image and the action come from prefixed JSON keys, and the class
 * extends BaseModel(0).
 */
package com.miroro.glass.tempo.shared.component.servicesnudge.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class ServicesNudgeConfig(
    @Json(name = "servicesNudgeImage") val image: Image? = null,
    val header: String? = null,
    val bodyCopy: String? = null,
    @Json(name = "servicesNudgeActionCta")
    val actionCta: CallToAction? = null
) : BaseModel(0)
