package com.miroro.glass.ads.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The parameters of a display-ad request: the native templates, the caller's user agent and IP,
 * the ad tag and its targeting. Every field may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DfpParams(
  @Json(name = "native_custom_templates") val nativeCustomTemplates: Long? = null,
  val userAgent: String? = null,
  val clientIp: String? = null,
  val dfpTag: String? = null,
  val targeting: Targeting? = null
)
