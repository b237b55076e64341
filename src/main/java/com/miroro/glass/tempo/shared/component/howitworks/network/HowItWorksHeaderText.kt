package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.JsonClass

/**
 * The header text with its font size.
 */
@JsonClass(generateAdapter = true)
data class HowItWorksHeaderText(
    val text: String? = null,
    val textFontSize: String? = null,
)
