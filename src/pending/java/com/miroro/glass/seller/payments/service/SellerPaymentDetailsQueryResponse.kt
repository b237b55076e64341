package com.miroro.glass.seller.payments.service

import B7.s_2

/**
 * The payload defaults to null, so an absent key and an explicit null end in the same value.
 */
@s_2(generateAdapter = true)
public data class SellerPaymentDetailsQueryResponse(
  public val payload: PaymentDetailsPayload? = null
)
