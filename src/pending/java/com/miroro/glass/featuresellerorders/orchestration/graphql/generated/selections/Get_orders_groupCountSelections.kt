package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.AggregateCountInfo
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderGroupCount
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrdersDetailResponse

/**
 * Selection tree for the group-count query, built leaf first so each level can reference the one
 * below it.
 */
object Get_orders_groupCountSelections {
  /**
   * Four integer counts, one per order group; none is wrapped in _notNull, so each may come back
   * null.
   */
  private val __orderGroupCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "Unshipped",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "Shipped",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "All",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "Canceled",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Nests the four counts under orderGroupCount; changing the leaf list changes what the server is
   * asked for.
   */
  private val __aggregateInfo: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "orderGroupCount",
      type = OrderGroupCount.type
    ),
    __orderGroupCount
  )

  private val __get_orders_getAllOrders: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "aggregateInfo",
      type = AggregateCountInfo.type
    ),
    __aggregateInfo
  )

  /**
   * The whole request is bound to the "params" variable as searchParams, so the variables map must
   * supply that name.
   */
  val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("searchParams", CompiledVariable("params")),
    CompiledField.Builder(
      name = "get_orders_getAllOrders",
      type = OrdersDetailResponse.type
    ),
    __get_orders_getAllOrders
  )
}
