package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrdersUpdateResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineUpdateResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoUpdateResponseStatusDTO
import com.apollographql.apollo3.api.list

/**
 * Selection tree for the order update mutation, built from innermost list upward.
 */
object Update_orders_updateOrderSelections {
  /**
   * Per-line outcome; every field is nullable, and lineIds is a list of nullable strings.
   */
  private val __updateResponsePoLineList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "statusDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lineIds",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build()
  )

  /**
   * One entry per purchase order: its number, per-line results and a flat list of error strings.
   */
  private val __poUpdateResponseStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "updateResponsePoLineList",
      type = PoLineUpdateResponse.type.list()
    ).selections(__updateResponsePoLineList
    ).build(),
    CompiledField.Builder(
      name = "errorList",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * poUpdateResponseStatus is a nullable list, so callers must handle both a null list and null
   * entries.
   */
  private val __update_orders_updateOrder: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "poUpdateResponseStatus",
      type = PoUpdateResponseStatusDTO.type.list()
    ),
    __poUpdateResponseStatus
  )

  /**
   * The request object comes from the "input" variable, passed under the argument name
   * poUpdateRequest.
   */
  val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("poUpdateRequest", CompiledVariable("input")),
    CompiledField.Builder(
      name = "update_orders_updateOrder",
      type = OrdersUpdateResponse.type
    ),
    __update_orders_updateOrder
  )
}
