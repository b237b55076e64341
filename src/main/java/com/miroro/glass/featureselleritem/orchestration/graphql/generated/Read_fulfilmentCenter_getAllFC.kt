/*
 * Defines the read_fulfilmentCenter_getAllFC query, which carries a GetSellerShipNodesRequest as
 * the $data variable. It takes the operation id, name and document text from the companion and
 * hands the work of writing variables and parsing the response to generated adapters. The parsed
 * result is a Data holding a nullable list of FulfilmentCenter entries. Each entry has an optional
 * DistributorCore with an id, a name, a node type and an active flag.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.adapter.Read_fulfilmentCenter_getAllFC_ResponseAdapter
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.adapter.Read_fulfilmentCenter_getAllFC_VariablesAdapter
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.selections.Read_fulfilmentCenter_getAllFCSelections
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.GetSellerShipNodesRequest
import com.apollographql.apollo3.api.obj

data class Read_fulfilmentCenter_getAllFC(
  val data: GetSellerShipNodesRequest,
) : Query<Read_fulfilmentCenter_getAllFC.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the data property as the $data variable, which the document declares as a non-null
    // GetSellerShipNodesRequest.
    Read_fulfilmentCenter_getAllFC_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = Read_fulfilmentCenter_getAllFC_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data"
    ,
    type = com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.Query.type
  )
  .selections(Read_fulfilmentCenter_getAllFCSelections.__root)
  .build()

  /**
   * Both the list and each element are nullable, so callers must handle a missing list and null
   * entries.
   */
  data class Data(
    val read_fulfilmentCenter_getAllFC: List<FulfilmentCenter?>?,
  ) : Query.Data


  data class FulfilmentCenter(
    val distributorCore: DistributorCore?,
  ) {
    override fun toString(): String =
        "Read_fulfilmentCenter_getAllFC(distributorCore=$distributorCore)"
  }

  data class DistributorCore(
    val distributorId: String?,
    val distributorName: String?,
    val nodeType: String?,
    val active: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "27a927fe741c402aa6b5e9f0ee0e31fc71c4dab3ce5eb7917bd806c617618a72"

    const val OPERATION_NAME: String = "read_fulfilmentCenter_getAllFC"

    val OPERATION_DOCUMENT: String =
        """query read_fulfilmentCenter_getAllFC(${'$'}data: GetSellerShipNodesRequest!) { read_fulfilmentCenter_getAllFC(request: ${'$'}data) { distributorCore { distributorId distributorName nodeType active } } }"""
  }
}
