/*
 * Wraps an optional WeeklyPayload, null when the JSON omits it.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TallaDexWeeklySettlementPeriodsQueryResponse(
  public val payload: WeeklyPayload? = null
)
