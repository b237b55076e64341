/*
 * Defines one GraphQL mutation for the Apollo Kotlin client. An instance holds the input, and
 * serializeVariables writes it as the $input variable through the variables adapter. id(),
 * document() and name() return the companion constants that identify the operation. The response
 * JSON is read by the response adapter into the nested Data classes, whose properties mirror the
 * selection set in OPERATION_DOCUMENT. rootField links that parsed data to the Mutation root type
 * and its compiled selections.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformtempo.orchestration.graphql.generated.adapter.UpdateLocationByStoreIdMutation_ResponseAdapter
import com.miroro.glass.platformtempo.orchestration.graphql.generated.adapter.UpdateLocationByStoreIdMutation_VariablesAdapter
import com.miroro.glass.platformtempo.orchestration.graphql.generated.selections.UpdateLocationByStoreIdMutationSelections
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.NodeErrorCode
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.UpdateLocationByStoreIdInput
import com.apollographql.apollo3.api.obj

data class UpdateLocationByStoreIdMutation(
  val input: UpdateLocationByStoreIdInput,
) : Mutation<UpdateLocationByStoreIdMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which reads the input property of this instance.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    UpdateLocationByStoreIdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateLocationByStoreIdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.platformtempo.orchestration.graphql.generated.type.Mutation.type
  ).selections(UpdateLocationByStoreIdMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "1ecb7a8e484919663f6f1d722f9819b688c17917dcf8428e52d07a432e9728f8"

    const val OPERATION_NAME: String = "updateLocationByStoreIdMutation"

    // ${'$'} produces a literal dollar sign, so $input stays a GraphQL variable instead of
    // becoming a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "mutation updateLocationByStoreIdMutation(${'$'}input: UpdateLocationByStoreIdInput!) { updateLocationByStoreId(input: ${'$'}input) { errors { code message } status nodeId postalCode pickupNode { nodeId hubNodeId accessType accessPointId displayName addressLineOne city stateOrProvinceCode postalCode } shippingAddress { addressLineOne addressLineTwo city stateOrProvinceCode postalCode } } }"
  }

  /**
   * updateLocationByStoreId is nullable, so callers must handle a response that has no value for
   * the field.
   */
  data class Data(
    val updateLocationByStoreId: UpdateLocationByStoreId?,
  ) : Mutation.Data

  /**
   * Every property is nullable, and entries in errors may themselves be null.
   */
  data class UpdateLocationByStoreId(
    val errors: List<Error?>?,
    val status: Boolean?,
    val nodeId: String?,
    val postalCode: String?,
    val pickupNode: PickupNode?,
    val shippingAddress: ShippingAddress?,
  )

  /**
   * message is typed Any?, so callers must convert it before treating it as text.
   */
  data class Error(
    val code: NodeErrorCode,
    val message: Any?,
  )

  /**
   * The non-null properties must be present whenever pickupNode is, or parsing of the response
   * fails.
   */
  data class PickupNode(
    val nodeId: String,
    val hubNodeId: String?,
    val accessType: String?,
    val accessPointId: String?,
    val displayName: String?,
    val addressLineOne: String?,
    val city: String,
    val stateOrProvinceCode: String,
    val postalCode: String,
  )

  data class ShippingAddress(
    val addressLineOne: String?,
    val addressLineTwo: String?,
    val city: String,
    val stateOrProvinceCode: String,
    val postalCode: String,
  )
}
