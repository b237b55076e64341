/*
 * Holds a call-to-action button's text and background colors plus its link details, each null when
 * absent.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTAButton(
    val textColor: String? = null,
    val ctaButtonBackgroundColor: String? = null,
    val button: CTAButtonInfo? = null
)
