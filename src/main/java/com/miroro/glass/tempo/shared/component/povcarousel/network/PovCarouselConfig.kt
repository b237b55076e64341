/*
 * Carousel payload parsed by Moshi, every field optional, keeping the raw story list and ratio
 * name for derived values.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import app.tempo.module.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import ratio.AspectRatio

@JsonClass(generateAdapter = true)
data class PovCarouselConfig(
  @Json(name = "povs") val _stories: List<PovStory>? = null,
  val title: String? = null,
  val viewAllLink: CallToAction? = null,
  @Json(name = "imageAspectRatio") val _imageAspectRatio: String? = null
) : BaseModel() {

  /**
   * Computed on first read; keeps only stories with an image plus a non-blank heading and
   * subheading, and a null list becomes empty.
   */
  val validStories: List<PovStory> by lazy {
    _stories?.filter { it.image != null && !it.heading.isNullOrBlank() && !it.subheading.isNullOrBlank() }.orEmpty()
  }

  /**
   * Matches AspectRatio constant names ignoring case; null or unmatched text gives null.
   */
  private val aspectRatioName =
    AspectRatio.values().find { it.name.equals(_imageAspectRatio, ignoreCase = true) }
}
