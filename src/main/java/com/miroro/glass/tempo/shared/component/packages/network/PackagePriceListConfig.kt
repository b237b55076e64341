/*
 * One priced package from JSON: its name, its price text and its detail lines, each null when
 * absent.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagePriceListConfig(
    val packageList: List<PackageDetailListConfig>? = null,
    val packageName: String? = null,
    val packagePrice: String? = null,
)
