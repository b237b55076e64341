/*
 * Groups six nested payment sections, each nullable and null by default, so a section not supplied
 * leaves its property null.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsResponse(
    val accountSummary: AccountSummary? = null,
    val adjustmentAggregate: AdjustmentAggregate? = null,
    val refundAggregate: RefundAggregate? = null,
    val saleAggregate: SaleAggregate? = null,
    val wfs: Wfs? = null,
    val wmsc: Wmsc? = null
)
