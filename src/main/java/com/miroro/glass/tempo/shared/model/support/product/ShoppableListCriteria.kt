/*
 * Holds one criterion read from the JSON keys name and value, with both null when absent.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppableListCriteria(
        @Json(name = "name")
        val criteriaName: String? = null,
        @Json(name = "value")
        val criteriaValue: String? = null,
)
