/*
 * Input pair of Double bounds, fromDate and toDate, compared by value.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

data class DateRange(
  val fromDate: Double,
  val toDate: Double,
)
