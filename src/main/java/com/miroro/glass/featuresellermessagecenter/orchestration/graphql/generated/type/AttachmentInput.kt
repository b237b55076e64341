/*
 * Holds an attachment's file name and id. Both default to Optional.Absent, so unset fields are
 * left out of the request.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

public data class AttachmentInput(
  public val fileName: Optional<String?> = Optional.Absent,
  public val attachmentId: Optional<String?> = Optional.Absent,
)
