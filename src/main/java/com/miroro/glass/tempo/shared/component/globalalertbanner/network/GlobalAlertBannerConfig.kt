package com.miroro.glass.tempo.shared.component.globalalertbanner.network

import app.tempo.module.BaseModel
import com.squareup.moshi.JsonClass

/**
 * Configs of the global alert banner: background colour, heading, link and icon style.
 */
@JsonClass(generateAdapter = true)
data class GlobalAlertBannerConfig(
    val bannerBackgroundColor: String? = null,
    val bannerHeading: BannerHeading? = null,
    val bannerLink: BannerLink? = null,
    val bannerIconStyle: String? = null,
) : BaseModel()
