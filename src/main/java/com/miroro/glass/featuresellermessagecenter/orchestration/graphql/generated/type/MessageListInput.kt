package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * MessageList Query Input
 */
data class MessageListInput(
  val incidentId: Optional<String?> = Optional.Absent,
  val start: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val html: Optional<Boolean?> = Optional.Absent
)
