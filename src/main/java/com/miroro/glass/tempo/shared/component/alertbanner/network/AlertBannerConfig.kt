package com.miroro.glass.tempo.shared.component.alertbanner.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configs of an alert banner: its type, title, body copy and action. The alert type and the gray
 * flag are kept as the strings received.
 */
@JsonClass(generateAdapter = true)
data class AlertBannerConfig(
    @Json(name = "alertType") val _alertType: String? = null,
    val title: String? = null,
    val bodyCopy: String? = null,
    val actionCta: CallToAction? = null,
    val showAlertInGray: String? = null,
) : BaseModel()
