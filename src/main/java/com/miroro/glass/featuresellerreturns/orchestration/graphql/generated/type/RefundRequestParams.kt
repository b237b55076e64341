/*
 * Input for a refund request. Both order ids are required; optional fields left Absent are omitted
 * rather than sent as null.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class RefundRequestParams(
    val returnOrderId: String,
    val customerOrderId: String,
    val receiptLines: Optional<List<ReceiptLineInfo?>?> = Optional.Absent,
    val processAsKeepIt: Optional<Boolean?> = Optional.Absent,
    val transactionId: Optional<String?> = Optional.Absent,
)
