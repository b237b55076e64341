/*
 * Defines a GraphQL query that returns order counts per status group (unshipped, shipped, all and
 * canceled), optionally filtered by SearchParams. The variables adapter serializes params, and the
 * response adapter parses the reply along Data, then Get_orders_getAllOrders, then AggregateInfo,
 * then OrderGroupCount. rootField binds the generated selections to the Query root type.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Get_orders_groupCount_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Get_orders_groupCount_VariablesAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.Get_orders_groupCountSelections
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams

/**
 * As a data class, equality and hashing depend on params, so two instances with different filters
 * are different queries. Absent, the default, is distinct from Optional.Present(null), which
 * carries an explicit null.
 */
data class Get_orders_groupCount(
  val params: Optional<SearchParams?> = Optional.Absent,
) : Query<Get_orders_groupCount.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Serialization of params is left to the generated variables adapter.
    Get_orders_groupCount_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Get_orders_groupCount_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Query.type
  ).run {
    selections(Get_orders_groupCountSelections.__root)
    build()
  }

  data class Data(
    val get_orders_getAllOrders: Get_orders_getAllOrders?,
  ) : Query.Data

  data class Get_orders_getAllOrders(
    val aggregateInfo: AggregateInfo?,
  )

  data class AggregateInfo(
    val orderGroupCount: OrderGroupCount?,
  )

  /**
   * Every count is nullable, so a caller that shows totals must supply its own default, such as 0,
   * for a missing group.
   */
  data class OrderGroupCount(
    val unshipped: Int?,
    val shipped: Int?,
    val all: Int?,
    val canceled: Int?,
  )

  companion object {
    const val OPERATION_ID: String = "8b62af4b54cff3770f83e36b9e59f38ec8d6e2da81d1da92503b84d70ac5e02f"

    /**
     * Each ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
     * template. The sent text therefore reads $params.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query get_orders_groupCount(${'$'}params: SearchParams) { get_orders_getAllOrders(searchParams: ${'$'}params) { aggregateInfo { orderGroupCount { Unshipped Shipped All Canceled } } } }"

    const val OPERATION_NAME: String = "get_orders_groupCount"
  }
}
