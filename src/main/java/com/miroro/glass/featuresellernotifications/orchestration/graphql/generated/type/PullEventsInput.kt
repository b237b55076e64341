/*
 * Input object of five optional fields, each defaulting to Absent so its adapter writes only the
 * fields set.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PullEventsInput(
  val order: Optional<String?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val range: Optional<Int?> = Optional.Absent
)
