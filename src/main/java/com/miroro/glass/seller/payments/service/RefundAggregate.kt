/*
 * Holds one nullable net payable amount, defaulting to 0.0 when omitted.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefundAggregate(
  public val netPayable: Double? = 0.0
)
