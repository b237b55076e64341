package com.miroro.glass.platformlocationservices.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.adapter.Location_ResponseAdapter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.adapter.Location_VariablesAdapter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.selections.LocationSelections
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.LocationInput
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeErrorCode

/**
 * The location query: resolves the store (node) and addresses for the given input. Its document,
 * selections and adapters read the same fields.
 */
data class Location(
  val input: LocationInput,
) : Query<Location.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Location_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Location_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.Query.type
  ).selections(selections = LocationSelections.__root).build()

  data class Data(
    val location: Location?,
  ) : Query.Data

  data class Location(
    val errors: List<Error>?,
    val status: Boolean?,
    val nodeId: String?,
    val postalCode: String?,
    val pickupNode: PickupNode?,
    val shippingAddress: ShippingAddress?,
  )

  data class Error(
    val code: NodeErrorCode,
    val message: Any?,
  )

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
    val storeBrandFormat: String?,
  )

  data class ShippingAddress(
    val addressLineOne: String?,
    val addressLineTwo: String?,
    val city: String,
    val stateOrProvinceCode: String,
    val postalCode: String,
    val countryCode: String?,
  )

  companion object {
    /** SHA-256 of OPERATION_DOCUMENT, the id that persisted queries use. */
    const val OPERATION_ID: String = "3c39c3e23890cf8163eaebf3063a526fd5799252d8a86a48b44571646e80ec83"

    val OPERATION_DOCUMENT: String
      get() = "query Location(${'$'}input: LocationInput!) { location(input: ${'$'}input) { errors { code message } status nodeId postalCode pickupNode { nodeId hubNodeId accessType accessPointId displayName addressLineOne city stateOrProvinceCode postalCode storeBrandFormat } shippingAddress { addressLineOne addressLineTwo city stateOrProvinceCode postalCode countryCode } } }"

    const val OPERATION_NAME: String = "Location"
  }
}
