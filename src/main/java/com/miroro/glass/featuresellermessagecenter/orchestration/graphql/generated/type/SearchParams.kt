/*
 * Search input where only orderGroups is required; every other field defaults to Optional.Absent,
 * kept distinct from an explicit Present(null).
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

data class SearchParams(
  val orderGroups: OrderGroupsEnum,
  val searchBy: Optional<SearchBy?> = Optional.Absent,
  val id: Optional<List<String?>?> = Optional.Absent,
  val pageInfo: Optional<InputPageInfo?> = Optional.Absent,
  val fulfilmentType: Optional<List<FulfilmentEnum?>?> = Optional.Absent,
  val detailPage: Optional<Boolean?> = Optional.Absent,
)
