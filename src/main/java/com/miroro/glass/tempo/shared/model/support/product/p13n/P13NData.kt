/*
 * Groups two FlagsLabels sets with a nullable Double and a nullable Boolean, and every property
 * defaults to null.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P13NData(
    val flags: FlagsLabels? = null,
    val labels: FlagsLabels? = null,
    val predictedQuantity: Double? = null,
    val seeSimilarLinkEnabled: Boolean? = null
)
