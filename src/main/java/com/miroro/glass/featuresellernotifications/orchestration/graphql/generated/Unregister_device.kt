/*
 * Describes the unregister_device GraphQL mutation, which has the same shape as register_device
 * but calls create_notification_unregisterDevice. The DeviceInput passed to the constructor is
 * written as the params variable by Unregister_device_VariablesAdapter. The reply is parsed into
 * Data by Unregister_device_ResponseAdapter. The operation text, name and id are constants in the
 * companion object, and rootField ties Unregister_deviceSelections to the Mutation root type.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Unregister_device_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Unregister_device_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Unregister_deviceSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.DeviceInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
 "RemoveEmptyParenthesesFromAnnotationEntry", "RemoveRedundantQualifierName", "unused")
data class Unregister_device(
  val params: DeviceInput,
) : Mutation<Unregister_device.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = Unregister_device_ResponseAdapter.Data.obj()

  /**
   * The name data and the Mutation type mark this as the top of the response tree, and
   * Unregister_deviceSelections gives the fields expected beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Mutation.type
  ).selections(Unregister_deviceSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unregister_device_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * A null create_notification_unregisterDevice or status in the reply is kept as null in these
   * types, so callers must check both levels before reading status.
   */
  data class Data(
    val create_notification_unregisterDevice: Create_notification_unregisterDevice?,
  ) : Mutation.Data

  data class Create_notification_unregisterDevice(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "2d2b931cc1f0cf0e7f1b95695365b314d51b9685cf1447b4cc7ad20a301da2be"

    /**
     * Kotlin needs ${'$'} to produce a literal dollar sign here; DeviceInput! makes params a
     * required, non-null variable on the server side.
     */
    val OPERATION_DOCUMENT: String =
        "mutation unregister_device(${'$'}params: DeviceInput!) { create_notification_unregisterDevice(input: ${'$'}params) { status } }"

    const val OPERATION_NAME: String = "unregister_device"
  }
}
