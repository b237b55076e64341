/*
 * Defines a GraphQL mutation that submits one EmailDTO and returns a Boolean result. The generated
 * variables adapter writes params, and the response adapter reads the reply into Data. rootField
 * attaches the selections to the Mutation root type rather than Query.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Update_orders_sendEmail_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Update_orders_sendEmail_VariablesAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.Update_orders_sendEmailSelections
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.EmailDTO

/**
 * params is non-null, which matches the EmailDTO! declaration in the document, so there is no
 * Optional wrapper as in the query types.
 */
data class Update_orders_sendEmail(
  val params: EmailDTO,
) : Mutation<Update_orders_sendEmail.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Update_orders_sendEmail_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Update_orders_sendEmail_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Mutation.type
  ).run {
    selections(Update_orders_sendEmailSelections.__root)
    build()
  }

  /**
   * Unlike the query results, the field is a non-null Boolean, so a successful parse always yields
   * a value.
   */
  data class Data(
    val update_orders_sendEmail: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "06c2c9e135ce80af31730dd969b2bc1724f828923d5e7b57473bff7aa02cd6c7"

    /**
     * The emailInput argument receives the $params variable, which is escaped with ${'$'} to
     * prevent string templating.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation update_orders_sendEmail(${'$'}params: EmailDTO!) { update_orders_sendEmail(emailInput: ${'$'}params) }"

    const val OPERATION_NAME: String = "update_orders_sendEmail"
  }
}
