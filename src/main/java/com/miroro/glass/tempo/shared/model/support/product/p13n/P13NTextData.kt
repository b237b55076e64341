/*
 * Holds one optional text string and serves as the nested value type in FlagsLabels.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P13NTextData(
    val text: String? = null
)
