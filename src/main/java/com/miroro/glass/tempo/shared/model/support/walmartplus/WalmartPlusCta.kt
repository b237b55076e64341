/*
 * Carries the optional text color, link, button variant and button size of a call-to-action; every
 * property defaults to null.
 */
package com.miroro.glass.tempo.shared.model.support.walmartplus

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class WalmartPlusCta(
    val textColor: String? = null,
    val link: CallToAction? = null,
    val buttonVariant: String? = null,
    val buttonSize: String? = null,
)
