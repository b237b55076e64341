package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import availability.AvailabilityStatus

/**
 * Object representing the availability status of a product.
 *
 * [_availabilityStatus] holds the raw `value` field; [parsedStatus] maps it case-insensitively to
 * [AvailabilityStatus], falling back to [AvailabilityStatus.UNKNOWN].
 */
@JsonClass(generateAdapter = true)
data class AvailabilityStatusV2(
    val display: String? = null,

    @Json(name = "value")
    val _availabilityStatus: String? = null,
) {
    /**
     * Computed once on first access; a null or unmatched value yields UNKNOWN rather than
     * throwing.
     */
    val parsedStatus: AvailabilityStatus by lazy {
        AvailabilityStatus.values().firstOrNull {
            it.name.equals(_availabilityStatus, ignoreCase = true)
        } ?: AvailabilityStatus.UNKNOWN
    }
}
