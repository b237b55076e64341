/*
 * Models one add-on service: a raw type string, title, subtitle and service groups, with the type
 * resolved lazily into a GenerateOtpCollector value.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import addon.GenerateOtpCollector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnService(
  @Json(name = "serviceType") val _serviceType: String? = null,
  val serviceTitle: String? = null,
  val serviceSubTitle: String? = null,
  val groups: List<AddOnServiceGroup>? = null
) {
  // Case-insensitive match on the raw type; anything unmatched maps to UNKNOWN.
  val serviceType by lazy {
    // This runs once, on first read; a null _serviceType equals no enum name, so it also yields
    // UNKNOWN.
    GenerateOtpCollector.values()
      .firstOrNull { it.name.equals(_serviceType, ignoreCase = true) }
      ?: GenerateOtpCollector.UNKNOWN
  }
}
