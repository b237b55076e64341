package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.CountDetail
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnOrderDetailResponse

/**
 * Selection tree for a count-only query that uses the same "return_getOrderDetails" root field as
 * the details query but asks only for per-status counts. The private name repeats the one in the
 * details object; each object keeps its own copy.
 */
object Return_groupCountSelections {
  /**
   * One count per status; the response carries no total across all statuses.
   */
  private val countInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Selects "countInfo" as a list of CountDetail, so the response carries one entry per status.
   */
  private val returnGetOrderDetailsSelections: List<CompiledSelection> =
      FieldWithSelections.build(
        CompiledField.Builder(
          name = "countInfo",
          type = CountDetail.type.list()
        ),
        countInfoSelections
      )

  // Root field, taking the operation variable "params" as its "searchParams" argument
  public val __root: List<CompiledSelection> =
      FieldWithArguments.build(
        CompiledArgument.Builder(
          name = "searchParams",
          value = CompiledVariable("params")
        ),
        CompiledField.Builder(
          name = "return_getOrderDetails",
          type = ReturnOrderDetailResponse.type
        ),
        returnGetOrderDetailsSelections
      )
}
