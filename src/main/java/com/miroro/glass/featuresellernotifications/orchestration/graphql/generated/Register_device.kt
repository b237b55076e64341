/*
 * Describes the register_device GraphQL mutation for the Apollo Kotlin client. An instance holds
 * one DeviceInput, which serializeVariables writes out as the params variable through the
 * generated variables adapter. adapter() then turns the response JSON into Data. The document,
 * name and id all come from fixed companion constants, and rootField exposes the
 * Register_deviceSelections tree under the schema's Mutation root type.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Register_device_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Register_device_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Register_deviceSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.DeviceInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
 "RemoveEmptyParenthesesFromAnnotationEntry", "RemoveRedundantQualifierName", "unused")
data class Register_device(
  val params: DeviceInput,
) : Mutation<Register_device.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = Register_device_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type, so the client can walk
   * Register_deviceSelections when it reads or normalizes the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
  ).selections(Register_deviceSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Register_device_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The mutation result and its status are both nullable, so a response with a null
   * create_notification_registerDevice still parses to a Data whose field is null.
   */
  data class Data(
    val create_notification_registerDevice: Create_notification_registerDevice?,
  ) : Mutation.Data

  data class Create_notification_registerDevice(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "d8d01a3a039f03c631a9bf656581d7f87e387b52fe8e9bc855ee79b1348a25e9"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template;
     * the server requires params because it is declared DeviceInput!.
     */
    val OPERATION_DOCUMENT: String =
        "mutation register_device(${'$'}params: DeviceInput!) { create_notification_registerDevice(input: ${'$'}params) { status } }"

    const val OPERATION_NAME: String = "register_device"
  }
}
