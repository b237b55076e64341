/*
 * Holds three optional badge strings, each null when the JSON omits it.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplatesBadges(
    val regular: String? = null,
    val faster: String? = null,
    val unavailable: String? = null
)
