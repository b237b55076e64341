/*
 * Holds a product's optional pickup availability status and SLA tier strings.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPickupOption(
    @JvmField
    val availabilityStatus: String? = null,
    @JvmField
    val slaTier: String? = null,
)
