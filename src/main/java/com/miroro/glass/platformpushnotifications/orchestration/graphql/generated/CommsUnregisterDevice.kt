/*
 * Describes the CommsUnregisterDevice GraphQL mutation, which takes a CommsUnregisterDeviceInput
 * and expects a commsUnregisterDevice field holding a status and an optional message. The query
 * text, id and name come from the companion object. Variable writing goes to
 * CommsUnregisterDevice_VariablesAdapter and response parsing to
 * CommsUnregisterDevice_ResponseAdapter, while rootField ties the Mutation root type to the
 * selection set.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter.CommsUnregisterDevice_ResponseAdapter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter.CommsUnregisterDevice_VariablesAdapter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.selections.CommsUnregisterDeviceSelections
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsUnregisterDeviceInput

data class CommsUnregisterDevice(
  val input: CommsUnregisterDeviceInput,
) : Mutation<CommsUnregisterDevice.Data> {
  data class Data(
    val commsUnregisterDevice: CommsUnregisterDeviceResult,
  ) : Mutation.Data

  /**
   * Its toString prints the prefix CommsUnregisterDevice rather than the class name, so status X
   * with a null message prints CommsUnregisterDevice(status=X, message=null).
   */
  data class CommsUnregisterDeviceResult(
    val status: CommsResponseStatus,
    val message: String?,
  ) {
    // Printed under the response field's type name.
    override fun toString(): String = "CommsUnregisterDevice(status=$status, message=$message)"
  }

  override fun adapter(): Adapter<Data> = CommsUnregisterDevice_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CommsUnregisterDevice_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds a root field named data of the Mutation type whose children are
   * CommsUnregisterDeviceSelections.__root, which describes the shape the response must take.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.Mutation.type
  ).selections(
      selections = CommsUnregisterDeviceSelections.__root
  ).build()

  companion object {
    const val OPERATION_ID: String = "45c959ad86ca0752f59cb7a7a19020cffb1203c514cb3e502de9170432395792"

    val OPERATION_DOCUMENT: String
      get() = "mutation CommsUnregisterDevice(\$input: CommsUnregisterDeviceInput!) { commsUnregisterDevice(input: \$input) { status message } }"

    const val OPERATION_NAME: String = "CommsUnregisterDevice"
  }
}
