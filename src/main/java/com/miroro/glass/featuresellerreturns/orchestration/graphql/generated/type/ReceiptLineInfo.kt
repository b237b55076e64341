/*
 * Holds one receipt line for GraphQL input; each field stays Optional.Absent, and so is left out,
 * unless set.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ReceiptLineInfo(
    val lineId: Optional<String?> = Optional.Absent,
    val quantity: Optional<String?> = Optional.Absent,
    val unitOfMeasure: Optional<String?> = Optional.Absent,
)
