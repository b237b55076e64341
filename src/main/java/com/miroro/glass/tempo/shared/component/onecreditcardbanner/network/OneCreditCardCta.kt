/*
 * Holds the call to action for the banner: a CallToAction link and a text color string, both null
 * when their JSON keys are absent.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class OneCreditCardCta(
    @Json(name = "oneCreditCardCtaLink")
    val ctaLink: CallToAction? = null,
    @Json(name = "oneCreditCardTextColor")
    val textColor: String? = null
)
