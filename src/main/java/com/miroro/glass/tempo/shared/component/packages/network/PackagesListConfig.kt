/*
 * The package section of the payload: a heading, a subheading and, under the JSON key package, the
 * list of priced packages, each optional.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagesListConfig(
    val packageHeading: String? = null,
    val packageSubHeading: String? = null,
    @Json(name = "package")
    val packagePriceListConfig: List<PackagePriceListConfig>? = null,
)
