/*
 * Input with two optional numeric bounds; Absent leaves a bound out entirely, unlike
 * Present(null), which sends an explicit null.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class DateRange(
  val fromDate: Optional<Double?> = Optional.Absent,
  val toDate: Optional<Double?> = Optional.Absent
)
