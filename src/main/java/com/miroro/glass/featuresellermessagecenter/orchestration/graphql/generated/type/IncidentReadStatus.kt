/*
 * Input naming an incident and its message ids; Absent fields are left out of requests.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class IncidentReadStatus(
  val incidentId: Optional<String?> = Optional.Absent,
  val messageIds: Optional<List<String?>?> = Optional.Absent
)
