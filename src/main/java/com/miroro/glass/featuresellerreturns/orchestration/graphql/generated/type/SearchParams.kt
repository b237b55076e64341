/*
 * Bundles the filters for a returns search into one value. Every field is wrapped in Apollo's
 * Optional and defaults to Optional.Absent. Apollo leaves an Absent field out, while
 * Optional.Present(null) sends an explicit null, so each filter has three states.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Callers name only the filters they set, e.g. SearchParams(isKeepIt = Optional.Present(true)). As
 * a data class, copy changes one field and equality compares all of them.
 */
data class SearchParams(
  val id: Optional<String?> = Optional.Absent,
  val pageInfo: Optional<InputPageInfo?> = Optional.Absent,
  val returnGroup: Optional<ReturnGroupEnum?> = Optional.Absent,
  val returnByDateRange: Optional<DateRange?> = Optional.Absent,
  val returnReason: Optional<List<ReturnReasonEnum?>?> = Optional.Absent,
  val currentStatus: Optional<List<CurrentStatusEnum?>?> = Optional.Absent,
  val isKeepIt: Optional<Boolean?> = Optional.Absent,
  val initiatedChannel: Optional<List<InitiatedChannelEnum?>?> = Optional.Absent,
  val refundChannel: Optional<List<RefundChannelEnum?>?> = Optional.Absent,
  val refundMode: Optional<List<RefundModeEnum?>?> = Optional.Absent,
  val itemId: Optional<String?> = Optional.Absent,
  val hasCustomerComment: Optional<Boolean?> = Optional.Absent,
  val isReplacement: Optional<Boolean?> = Optional.Absent,
  val returnType: Optional<List<ReturnTypeEnum?>?> = Optional.Absent,
  val isInfoRequiredAtLineLevel: Optional<Boolean?> = Optional.Absent,
  val searchIdType: Optional<SearchIdTypeEnum?> = Optional.Absent,
  val orderType: Optional<List<String?>?> = Optional.Absent,
  val returnShipmentStatusCode: Optional<String?> = Optional.Absent,
  val itemConditions: Optional<List<String?>?> = Optional.Absent
)
