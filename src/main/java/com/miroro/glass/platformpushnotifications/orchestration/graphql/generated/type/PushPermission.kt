/*
 * Holds the required push status flag plus an optional list of per-category settings that is
 * absent by default.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class PushPermission(
  val categories: Optional<List<CommsCategory>?> = Optional.Absent,
  val statusEnabled: Boolean
)
