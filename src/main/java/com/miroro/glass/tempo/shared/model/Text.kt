/*
 * Wraps one optional text string, null by default, for JSON mapping.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Text (
        val text: String? = null
)
