/*
 * Input object for updating one purchase order. Every field defaults to Optional.Absent, so an
 * empty instance sends no fields.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PoUpdateRequest(
    val poNumber: Optional<String?> = Optional.Absent,
    val isWCPOrder: Optional<Boolean?> = Optional.Absent,
    val poLineRequestDTOList: Optional<List<PoLineUpdateDTO?>?> = Optional.Absent,
)
