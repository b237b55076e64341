/*
 * Wraps one optional CallToAction, null by default, for a generated Moshi adapter.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class CtaButton(
    val text: CallToAction? = null
)
