/*
 * Holds an optional description and an info string that defaults to empty.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDetails(
    val description: String? = null,
    val info: String = "",
)
