/*
 * Mark-read input holding a list of IncidentReadStatus entries, any of which may be null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class MarkReadInput(
  val incidents: Optional<List<IncidentReadStatus?>?> = Optional.Absent
)
