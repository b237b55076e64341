/*
 * Holds optional heading text and its color, both null by default.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInNudgeHeading(
    val text: String? = null,
    val textColor: String? = null
)
