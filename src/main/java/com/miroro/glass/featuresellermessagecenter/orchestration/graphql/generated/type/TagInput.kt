/*
 * Tagging input wrapping an optional, nullable list of ToBeTaggedIncidents entries.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class TagInput(
  val incidents: Optional<List<ToBeTaggedIncidents?>?> = Optional.Absent,
)
