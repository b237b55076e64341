/*
 * Holds a nullable net payable amount, defaulting to 0.0.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wmsc(
    val netPayable: Double? = 0.0
)
