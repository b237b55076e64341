package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

/**
 * The creative assets of a DSP display ad: its texts, image, logo and call to action. Every
 * property defaults to null, so an empty JSON object still builds Assets.
 */
@JsonClass(generateAdapter = true)
data class Assets(
    val headline: String? = null,
    val subhead: String? = null,
    val image: String? = null,
    val logoImage: String? = null,
    val cta: String? = null
)
