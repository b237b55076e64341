/*
 * Moshi JSON model pairing a required market string with an optional list of action strings.
 */
package com.miroro.glass.seller.access.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Policy(
    val market: String,
    val action: List<String>?
)
