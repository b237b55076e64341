/*
 * Holds an optional aisle number with its section and zone, all defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Aisle(
    val aisle: Int? = null,
    val section: String? = null,
    val zone: String? = null
)
