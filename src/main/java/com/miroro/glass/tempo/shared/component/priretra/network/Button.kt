/*
 * Moshi-mapped data holder for a call to action plus text and background color strings, each
 * defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class Button(
        val button: CallToAction? = null,
        val textColor: String? = null,
        val backgroundColor: String? = null
)
