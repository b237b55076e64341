/*
 * Holds the event and subscription fields sent as a GraphQL input object. Each field defaults to
 * Optional.Absent, so unset fields are left out of the request.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) sends an explicit null instead. The emailTo and eventIdList lists also
 * accept null elements.
 */
data class EventInput(
  val eventId: Optional<String?> = Optional.Absent,
  val eventType: Optional<String?> = Optional.Absent,
  val eventVersion: Optional<String?> = Optional.Absent,
  val resourceName: Optional<String?> = Optional.Absent,
  val channelOwner: Optional<String?> = Optional.Absent,
  val channelName: Optional<String?> = Optional.Absent,
  val channelType: Optional<String?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val emailTo: Optional<List<String?>?> = Optional.Absent,
  val subscriptionId: Optional<String?> = Optional.Absent,
  val frequency: Optional<String?> = Optional.Absent,
  val eventIdList: Optional<List<String?>?> = Optional.Absent
)
