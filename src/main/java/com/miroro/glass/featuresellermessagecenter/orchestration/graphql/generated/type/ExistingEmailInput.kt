/*
 * Holds a message added to an existing incident, given by incidentId, with a communication type
 * and optional attachments. Absent fields are omitted.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

public data class ExistingEmailInput(
  public val incidentId: Optional<String?> = Optional.Absent,
  public val message: Optional<String?> = Optional.Absent,
  public val commType: Optional<String?> = Optional.Absent,
  public val attachments: Optional<List<AttachmentInput?>?> = Optional.Absent,
)
