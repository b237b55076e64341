/*
 * Holds an optional quantity and offer id, both null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class BundleComponent(
    val quantity: Int? = null,
    val offerId: String? = null
)
