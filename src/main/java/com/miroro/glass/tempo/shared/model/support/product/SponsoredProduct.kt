/*
 * Carries six optional string fields for a sponsored product, all defaulting to null, mapped to
 * JSON by Moshi.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsoredProduct(
    val clickBeacon: String? = null,
    val viewBeacon: String? = null,
    val loadBeacon: String? = null,
    val basketChangeBeacon: String? = null,
    val spQs: String? = null,
    val spTags:String? = null
)
