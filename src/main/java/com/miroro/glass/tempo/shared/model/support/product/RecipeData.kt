/*
 * Holds four optional values bound from JSON; the keys ingSearchQuery and ingMatch fill the
 * longer-named properties, and isPantry defaults to false.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeData(
    val ingredientText: String? = null,
    @Json(name = "ingSearchQuery") val ingredientSearchQuery: String? = null,
    @Json(name = "ingMatch") val ingredientMatch: String? = null,
    val isPantry: Boolean? = false
)
