package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

/**
 * Available banner hyperlink to host if available.
 */
@JsonClass(generateAdapter = true)
data class BannerLink(
    val button: CallToAction? = null,
    val textColor: String? = null,
)
