/*
 * Single optional color string with a null default, read from JSON.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarlyAccessDividerColorToAction(
    val color: String? = null
)
