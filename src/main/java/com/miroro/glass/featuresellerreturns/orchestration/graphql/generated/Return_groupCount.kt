/*
 * Describes one GraphQL query for Apollo Kotlin. The optional search params are serialized as
 * variables, the fixed document text and id are sent, and the JSON reply is parsed into the nested
 * Data, Return_getOrderDetails and CountInfo classes. The companion constants back id(),
 * document() and name(), while the two generated adapters do the JSON work in each direction.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_groupCount_ResponseAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_groupCount_VariablesAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections.Return_groupCountSelections
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchParams

// Query that fetches the per-status return counts.
data class Return_groupCount(
  val params: Optional<SearchParams?> = Optional.Absent,
) : Query<Return_groupCount.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated variables adapter, passing this instance so the adapter can read
    // params.
    Return_groupCount_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Return_groupCount_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Query.type
  ).selections(Return_groupCountSelections.__root).build()

  /**
   * Every level is nullable, so reading a count needs null checks on return_getOrderDetails, on
   * the countInfo list, on each element and on totalCount itself.
   */
  data class Data(
    val return_getOrderDetails: Return_getOrderDetails?,
  ) : Query.Data

  data class CountInfo(
    val status: String?,
    val totalCount: Int?,
  )

  data class Return_getOrderDetails(
    val countInfo: List<CountInfo?>?,
  )

  companion object {
    const val OPERATION_ID: String = "6fe11fab55ef5b270453d85dbacf10b2bad37087a49727b9fdc5a5e0d85e2de7"

    const val OPERATION_NAME: String = "return_groupCount"

    /**
     * The backslash stops Kotlin from treating \$params as string interpolation, so the literal
     * GraphQL variable $params reaches the server and is bound to the searchParams argument.
     */
    val OPERATION_DOCUMENT: String =
      "query return_groupCount(\$params: SearchParams) { return_getOrderDetails(searchParams: \$params) { countInfo { status totalCount } } }"
  }
}
