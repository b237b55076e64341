/*
 * Pairs an optional unit with an optional amount; either one may be null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QtyInfo(
        val unit: String?,
        val amount: Long?)
