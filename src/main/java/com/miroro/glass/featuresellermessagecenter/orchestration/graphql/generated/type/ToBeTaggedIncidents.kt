/*
 * Holds one incident id with optional tags and optional per-message tag requests, both defaulting
 * to Optional.Absent.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ToBeTaggedIncidents(
  val incidentId: String,
  val tags: Optional<TagsToBeSet?> = Optional.Absent,
  val messages: Optional<List<ToBeTaggedMessages?>?> = Optional.Absent
)
