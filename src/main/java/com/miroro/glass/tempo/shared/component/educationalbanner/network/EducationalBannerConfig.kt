/*
 * Holds the optional banner settings read from JSON (an icon, text, two links and two titles),
 * each null when absent; the text comes from the "educationalBannerText" key.
 */
package com.miroro.glass.tempo.shared.component.educationalbanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class EducationalBannerConfig(
    val bannerIcon: Image? = null,
    @Json(name = "educationalBannerText")
    val bannerText: String? = null,
    val bannerLink: CallToAction? = null,
    val secondaryBannerLink : CallToAction? = null,
    val moduleTitle: String? = null,
    val bannerTitle: String? = null
) : BaseModel()
