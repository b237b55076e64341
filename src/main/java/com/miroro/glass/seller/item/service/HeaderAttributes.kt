/*
 * Holds three nullable integers, limit, offset and totalCount, each defaulting to null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderAttributes(
    val limit: Int? = null,
    val offset: Int? = null,
    val totalCount: Int? = null
)
