package com.miroro.glass.seller.payments.service

import B7.s_2

/**
 * The payload defaults to null, so a missing key and a JSON null give the same object.
 */
@s_2(generateAdapter = true)
public data class TallaDexWeeklySettlementPeriodsQueryResponse(
  public val payload: WeeklyPayload? = null
)
