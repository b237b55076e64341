/*
 * Describes one GraphQL mutation for Apollo Kotlin. Optional refund request params are serialized
 * as variables and the fixed mutation text is sent. The reply is parsed into Data, which holds a
 * nullable Return_refund_2 with a single status string. The companion constants back id(),
 * document() and name(), and generated adapters handle the JSON.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_refund_ResponseAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_refund_VariablesAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections.Return_refundSelections
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundRequestParams

// Mutation that requests a refund and returns its status.
data class Return_refund(
  val params: Optional<RefundRequestParams?> = Optional.Absent,
) : Mutation<Return_refund.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Return_refund_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Return_refund_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Mutation type rather than Query, and the generated
   * selections are attached so Apollo can match response fields to the selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Mutation.type
  ).selections(Return_refundSelections.__root).build()

  data class Data(
    val return_refund: Return_refund_2?,
  ) : Mutation.Data

  /**
   * The _2 suffix keeps this nested type's name apart from the enclosing Return_refund operation
   * class. Its status is nullable, so a reply without one yields null.
   */
  data class Return_refund_2(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String = "6cb2a1802e592a9ac98b864298c61319572fbb3029ebb0d0d25673d72017bb26"

    const val OPERATION_NAME: String = "return_refund"

    /**
     * \$ escapes interpolation here too. $params is bound to the refundRequestParams argument, and
     * only status is selected.
     */
    val OPERATION_DOCUMENT: String =
      "mutation return_refund(\$params: RefundRequestParams) { return_refund(refundRequestParams: \$params) { status } }"
  }
}
