package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import com.squareup.moshi.JsonClass

/**
 * Available banner heading to host.
 */
@JsonClass(generateAdapter = true)
data class BannerHeading(
    // text displayed in banner heading.
    val text: String? = null,
    // heading text color
    val textColor: String? = null,
)
