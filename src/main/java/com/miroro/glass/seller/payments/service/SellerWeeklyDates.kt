/*
 * Holds four optional strings: the settle date, the pay period start and end dates, and the pay
 * cycle status. Each defaults to null.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellerWeeklyDates(
  public val settleDate: String? = null,
  public val payPeriodFromDate: String? = null,
  public val payPeriodToDate: String? = null,
  public val payCycleStatus: String? = null
)
