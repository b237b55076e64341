package com.miroro.glass.seller.payments.service

import B7.s_2

/**
 * A missing netPayable defaults to 0.0. An explicit JSON null stays null.
 */
@s_2(generateAdapter = true)
public data class SaleAggregate(
  public val netPayable: Double? = 0.0
)
