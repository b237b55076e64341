/*
 * Holds the JSON source identifiers for a banner's deals and the deal list; every field defaults
 * to null when absent.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalmartPlusBannerDynamicDeals (
    val itemDataSource: String? = null,
    val manualShelfId: String? = null,
    val categoryId: String? = null,
    val superShelfId: String? = null,
    val list: List<WalmartPlusBannerDeal>? = null
)
