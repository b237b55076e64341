/*
 * Holds a criterion name and its variant list, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantCriteria(
    val name: String? = null,
    val variantList: List<Variants>? = null
)
