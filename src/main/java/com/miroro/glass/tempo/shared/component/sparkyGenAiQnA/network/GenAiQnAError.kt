/*
 * Holds an optional error code and message, both defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenAiQnAError(
    val code: String? = null,
    val message: String? = null
)
