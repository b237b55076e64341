/*
 * Both fields default to Optional.Absent, which leaves them out, while Optional.Present(null)
 * sends null.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class InputPageInfo(
  val offset: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
)
