/*
 * Holds one optional message text, null when not supplied.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncentiveMessage(
    val message: String? = null
)
