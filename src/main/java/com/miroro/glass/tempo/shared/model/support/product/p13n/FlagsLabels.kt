/*
 * Pairs two optional P13NTextData values, and both default to null.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagsLabels(
    val customersPick: P13NTextData? = null,
    val previouslyPurchased: P13NTextData? = null
)
