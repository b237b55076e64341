/*
 * Holds a variant's raw availability status text and swatch image URL, and lazily maps that text
 * to an AvailabilityStatus.
 */
package com.miroro.glass.tempo.shared.model.support.product

import availability.AvailabilityStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variants(
    @Json(name = "availabilityStatus")
    val _availabilityStatus: String? = null,
    val swatchImageUrl: String? = null,
) {
    /**
     * Compares constant names ignoring case; null or unmatched text gives NOT_AVAILABLE.
     */
    val availabilityStatusLazy: Lazy<AvailabilityStatus> = lazy {
        AvailabilityStatus.values().firstOrNull {
            it.name.equals(_availabilityStatus, ignoreCase = true)
        } ?: AvailabilityStatus.NOT_AVAILABLE
    }
}
