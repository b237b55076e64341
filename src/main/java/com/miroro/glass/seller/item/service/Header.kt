/*
 * Wraps an optional HeaderAttributes value, null by default, for Moshi JSON conversion.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    val headerAttributes: HeaderAttributes? = null,
)
