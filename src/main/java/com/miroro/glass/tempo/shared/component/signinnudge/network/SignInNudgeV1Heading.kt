/*
 * Holds optional heading text and text color for the V1 nudge, null by default.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInNudgeV1Heading(
    val text: String? = null,
    val textColor: String? = null
)
