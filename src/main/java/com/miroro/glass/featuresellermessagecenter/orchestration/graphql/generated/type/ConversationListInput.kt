/*
 * Holds the conversation list query's pagination, search text and filter. Absent fields are
 * omitted, while Optional.Present(null) sends an explicit null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

public data class ConversationListInput(
  public val pagination: Optional<Pagination?> = Optional.Absent,
  public val search: Optional<String?> = Optional.Absent,
  public val filter: Optional<Filter?> = Optional.Absent,
)
