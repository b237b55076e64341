/*
 * Holds the filter, sort and paging values for an order search as one immutable input value, and
 * only orderGroups must be given when it is built.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field except orderGroups defaults to Optional.Absent, which Apollo leaves out of the sent
 * input. Wrapping a value in Optional.Present sends it, so Present(null) sends an explicit null.
 */
data class SearchParams(
  val poLineStatus: Optional<List<PoLineStatusEnum?>?> = Optional.Absent,
  val orderGroups: OrderGroupsEnum,
  val orderNumber: Optional<String?> = Optional.Absent,
  val sku: Optional<String?> = Optional.Absent,
  val poNumber: Optional<String?> = Optional.Absent,
  val customerFirstName: Optional<String?> = Optional.Absent,
  val customerLastName: Optional<String?> = Optional.Absent,
  val shipByDateRange: Optional<DateRange?> = Optional.Absent,
  val shipByDateRangeEnum: Optional<ShipByDateRangeEnum?> = Optional.Absent,
  val fulfilmentType: Optional<List<FulfilmentEnum?>?> = Optional.Absent,
  val pageInfo: Optional<InputPageInfo?> = Optional.Absent,
  val orderByDateRange: Optional<DateRange?> = Optional.Absent,
  val orderByDateRangeEnum: Optional<OrderByDateRangeEnum?> = Optional.Absent,
  val isDetailPage: Optional<Boolean?> = Optional.Absent,
  val id: Optional<String?> = Optional.Absent,
  val sortOrder: Optional<String?> = Optional.Absent,
  val sortField: Optional<String?> = Optional.Absent
)
