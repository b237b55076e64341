/*
 * Describes the commsPermissionsContext GraphQL mutation. It carries a CommsPermissionsInput,
 * supplies its query text, id and name from the companion object, and hands variable writing and
 * response parsing to its two dedicated adapters. A response is parsed into Data, whose
 * commsPermissions holds a status and an optional message.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter.CommsPermissionsContext_ResponseAdapter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter.CommsPermissionsContext_VariablesAdapter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.selections.CommsPermissionsContextSelections
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsPermissionsInput
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus

data class CommsPermissionsContext(
  val input: CommsPermissionsInput,
) : Mutation<CommsPermissionsContext.Data> {
  data class Data(
    val commsPermissions: CommsPermissions,
  ) : Mutation.Data

  data class CommsPermissions(
    val status: CommsResponseStatus,
    val message: String?,
  )

  /**
   * obj() wraps the Data field adapter so that it also reads the surrounding JSON object of the
   * response payload.
   */
  override fun adapter(): Adapter<Data> = CommsPermissionsContext_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole operation to the variables adapter, which has to write a value for the $input
   * variable that the document declares as non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CommsPermissionsContext_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The root field is named data, is typed as the Mutation root, and takes its children from
   * CommsPermissionsContextSelections.__root, which describes the shape the response must have.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.Mutation.type
  ).selections(
      selections = CommsPermissionsContextSelections.__root
  ).build()

  companion object {
    const val OPERATION_ID: String = "a1c3ca7e98f659559f19b693f7cb21eeb6dc2d02a15b94d212255c03b047871d"

    val OPERATION_DOCUMENT: String
      get() = "mutation commsPermissionsContext(\$input: CommsPermissionsInput!) { commsPermissions(input: \$input) { status message } }"

    const val OPERATION_NAME: String = "commsPermissionsContext"
  }
}
