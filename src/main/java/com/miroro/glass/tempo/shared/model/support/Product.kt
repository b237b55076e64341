package com.miroro.glass.tempo.shared.model.support

import availability.AvailabilityStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product shown by a tempo module: its item id, name and availability.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val usItemId: String? = null,
    val name: String? = null,
    @Json(name = "availabilityStatus")
    val _availabilityStatus: String? = null,
) {
    /**
     * Matched by name ignoring case; a null or unknown status is UNKNOWN.
     */
    val availabilityStatus: AvailabilityStatus by lazy {
        AvailabilityStatus.values().firstOrNull {
            it.name.equals(_availabilityStatus, ignoreCase = true)
        } ?: AvailabilityStatus.UNKNOWN
    }

    /** A product can be shown when it has an item id and a name. */
    fun isValid(): Boolean = !usItemId.isNullOrBlank() && !name.isNullOrBlank()

    /** A product is offered when it can be shown and is in stock. */
    fun isAvailable(): Boolean = isValid() && availabilityStatus == AvailabilityStatus.IN_STOCK
}
