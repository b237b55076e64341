/*
 * Holds an optional text color, link and button variant and size for a call-to-action; the link is
 * read from the JSON key faqLink.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class WalmartPlusContentCta(
    val textColor: String? = null,
    @Json(name = "faqLink")
    val link: CallToAction? = null,
    val buttonVariant: String? = null,
    val buttonSize: String? = null
)
