/*
 * Wraps optional header attributes, null when the key is absent.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    val headerAttributes: HeaderAttributes? = null,
)
