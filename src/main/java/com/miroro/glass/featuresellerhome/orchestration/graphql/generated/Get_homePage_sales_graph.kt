/*
 * Describes a GraphQL query that sends one string variable, duration, and reads back a sales-graph
 * result. Apollo identifies the operation through id, document and name, and writes the variable
 * through serializeVariables. It parses the JSON response through adapter into Data, which nests
 * SalesGraph, its Payload and a list of Data1 points. rootField pairs the root Query type with the
 * generated selection set.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter.Get_homePage_sales_graph_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter.Get_homePage_sales_graph_VariablesAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.selections.Get_homePage_sales_graphSelections
import java.io.IOException

/**
 * As a data class, two queries with the same duration are equal, so identity rests only on that
 * variable.
 */
data class Get_homePage_sales_graph(
  val duration: String
) : Query<Get_homePage_sales_graph.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = Get_homePage_sales_graph_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.Query.type
    )
    .selections(Get_homePage_sales_graphSelections.__root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole query object to the variables adapter, which reads duration from it. Any
    // new constructor field needs matching code there.
    Get_homePage_sales_graph_VariablesAdapter.toJson(writer, customScalarAdapters,
    this)
  }

  data class Data(
    val get_homePage_sales_graph: SalesGraph
  ) : Query.Data

  /**
   * Here duration is a list, unlike the single string sent as the variable.
   */
  data class SalesGraph(
    val status: String,
    val payload: Payload,
    val duration: List<String>,
    val lastRefreshTimestamp: String?,
    val totalAmount: Double,
    val totalUnits: Double,
    val totalOrders: Int
  ) {
    // Printed under the GraphQL field's type name
    override fun toString(): String =
        "Get_homePage_sales_graph(status=$status, payload=$payload, duration=$duration, lastRefreshTimestamp=$lastRefreshTimestamp, totalAmount=$totalAmount, totalUnits=$totalUnits, totalOrders=$totalOrders)"
  }

  /**
   * Both the list and each of its entries can be null, so readers must check both before use.
   */
  data class Payload(
    val data: List<Data1?>?
  )

  data class Data1(
    val totalPlacedItemAmount: Double?,
    val orderPlacedMs: String?,
    val totalPlacedUnits: Double?,
    val totalPlacedOrders: Int?
  )

  companion object {
    const val OPERATION_ID: String = "ad57cd6adf343119ad0653dd1d12b8b8832d2dae2ae1a3947a64bd1145dad190"

    /**
     * Each ${'$'} yields a literal dollar sign, so Kotlin does not interpolate the GraphQL
     * variable name.
     */
    val OPERATION_DOCUMENT: String
      get() = "query get_homePage_sales_graph(${'$'}duration: String!) { get_homePage_sales_graph(duration: ${'$'}duration) { status payload { data { totalPlacedItemAmount orderPlacedMs totalPlacedUnits totalPlacedOrders } } duration lastRefreshTimestamp totalAmount totalUnits totalOrders } }"

    const val OPERATION_NAME: String = "get_homePage_sales_graph"
  }
}
