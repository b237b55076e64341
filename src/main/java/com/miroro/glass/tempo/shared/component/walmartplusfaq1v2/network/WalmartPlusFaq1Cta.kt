/*
 * Call-to-action settings read by Moshi; every field is optional and null by default, and the JSON
 * key faqLink fills link.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1v2.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class WalmartPlusFaq1Cta(
    val textColor: String? = null,
    @Json(name = "faqLink")
    val link: CallToAction? = null,
    val buttonVariant: String? = null,
    val buttonSize: String? = null
)
