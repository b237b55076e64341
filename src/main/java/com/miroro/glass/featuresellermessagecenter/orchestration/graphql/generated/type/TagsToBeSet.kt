/*
 * Tag changes as separate add and remove lists, each left Absent unless supplied.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class TagsToBeSet(
  val add: Optional<List<String?>?> = Optional.Absent,
  val remove: Optional<List<String?>?> = Optional.Absent,
)
