/*
 * One carousel entry; @Json maps the pov-prefixed network keys to shorter property names, and
 * every field is optional, defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class PovStory(
  @Json(name = "povCtaLink") val cta: CallToAction? = null,
  @Json(name = "povHeading") val heading: String? = null,
  @Json(name = "povImage") val image: Image? = null,
  @Json(name = "povSubHeading") val subheading: String? = null,
  val eyeBrow: String? = null,
  val sponsoredLabel: SponsoredTextDetails? = null,
  val enableLazyLoad: String? = null
)
