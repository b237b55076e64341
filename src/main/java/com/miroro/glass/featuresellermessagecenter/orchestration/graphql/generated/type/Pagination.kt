/*
 * Input holding start and limit, each defaulting to Optional.Absent, which differs from an
 * explicit Present(null).
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class Pagination(
  val start: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
)
