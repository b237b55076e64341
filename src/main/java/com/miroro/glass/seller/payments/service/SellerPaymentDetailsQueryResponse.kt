/*
 * Wraps an optional PaymentDetailsPayload, null when the JSON omits it.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellerPaymentDetailsQueryResponse(
  public val payload: PaymentDetailsPayload? = null
)
