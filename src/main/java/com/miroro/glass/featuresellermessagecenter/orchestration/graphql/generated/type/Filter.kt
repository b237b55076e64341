/*
 * Holds conversation filter criteria: tag lists, incident tag lists and a status. The lists may
 * hold null entries.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

public data class Filter(
  public val tags: Optional<List<String?>?> = Optional.Absent,
  public val incidentTags: Optional<List<String?>?> = Optional.Absent,
  public val status: Optional<String?> = Optional.Absent,
)
