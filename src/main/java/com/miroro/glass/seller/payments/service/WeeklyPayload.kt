/*
 * Wraps an optional list of SellerWeeklyDates, null when absent.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyPayload(
    val response: List<SellerWeeklyDates>? = null
)
