/*
 * Wrapper whose only property is an optional nested response, null by default.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsPayload(
    val response: PaymentDetailsResponse? = null
)
