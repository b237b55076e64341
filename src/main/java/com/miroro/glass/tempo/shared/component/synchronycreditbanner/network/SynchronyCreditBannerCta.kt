package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

/**
 * The JSON key for ctaLink is "synchronyCreditBannerCta", not the property name.
 */
@JsonClass(generateAdapter = true)
data class SynchronyCreditBannerCta(
  @Json(name = "synchronyCreditBannerCta") val ctaLink: CallToAction? = null,
  val buttonVariant: String? = null,
)
