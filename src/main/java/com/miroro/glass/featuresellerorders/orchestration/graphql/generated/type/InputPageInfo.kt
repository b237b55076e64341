/*
 * Holds paging input whose fields default to Optional.Absent, so unset fields are left out of the
 * request rather than sent as null.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class InputPageInfo(
  val offset: Optional<String?> = Optional.Absent,
  val limit: Optional<String?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent
)
