/*
 * Pairs a message id with optional tags, which default to Optional.Absent.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class ToBeTaggedMessages(
  val messageId: String,
  val tags: Optional<TagsToBeSet?> = Optional.Absent
)
