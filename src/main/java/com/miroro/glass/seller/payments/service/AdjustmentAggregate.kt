/*
 * Holds one nullable net payable amount that defaults to 0.0.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustmentAggregate(
    val netPayable: Double? = 0.0
)
