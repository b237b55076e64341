package com.miroro.glass.tempo.shared.component.alertbannerlist.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One alert of an alert banner list: its action, type and message.
 */
@JsonClass(generateAdapter = true)
data class AlertBannerConfig(
    val actionCta: CallToAction? = null,
    @Json(name = "type") val _alertType: String? = null,
    val message: String? = null,
)
