/*
 * Defines one GraphQL query that sends a LocationInput and returns nearby nodes with their
 * coordinates, type details and access-point capabilities. Apollo runs the query through the
 * interface methods here. It writes the variables with serializeVariables, sends the document
 * text, and reads the response through adapter() into the nested data classes. rootField describes
 * the same selection tree, starting from the schema's Query type.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.adapter.GetAllNodesAroundMe_ResponseAdapter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.adapter.GetAllNodesAroundMe_VariablesAdapter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.selections.GetAllNodesAroundMeSelections
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.LocationInput
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeAccessType
import com.apollographql.apollo3.api.obj

data class GetAllNodesAroundMe(
  val input: LocationInput,
) : Query<GetAllNodesAroundMe.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes the input property of this instance as the $input variable.
    GetAllNodesAroundMe_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj wraps the Data adapter so the response object is read as a nested JSON object.
   */
  override fun adapter(): Adapter<Data> = GetAllNodesAroundMe_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema Query type, so its selections match the
   * document's field tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.platformlocation.orchestration.graphql.generated.type.Query.type
  ).selections(selections = GetAllNodesAroundMeSelections.__root).build()

  /**
   * nearByNodes is null when the response holds null for that field.
   */
  data class Data(
    val nearByNodes: NearByNodes?,
  ) : Query.Data

  data class NearByNodes(
    val nodes: List<Node>,
  )

  /**
   * Nullable properties follow nullable schema fields. id, isGlassEligible and geoPoint must be
   * present for parsing to succeed.
   */
  data class Node(
    val id: String,
    val displayName: String?,
    val type: String?,
    val isGlassEligible: Boolean,
    val radius: Double?,
    val geoPoint: GeoPoint,
    val nodeTypeDetails: NodeTypeDetails?,
    val capabilities: List<Capability>?,
  )

  data class NodeTypeDetails(
    val id: String,
    val name: String?,
    val displayName: String?,
  )

  data class Capability(
    val accessPointId: String,
    val accessPointType: NodeAccessType?,
    val geoPoint: GeoPoint1,
  )

  data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
  )

  /**
   * Same shape as GeoPoint but a separate type, because it comes from the capabilities selection.
   */
  data class GeoPoint1(
    val latitude: Double,
    val longitude: Double,
  )

  companion object {
    const val OPERATION_ID: String = "679ab865622b15b85812bf2dfa3d3d8ad702ecc72ce7a2da040cd1cfe55f94db"

    /**
     * The ${'$'} form puts a literal dollar sign in the text, so Kotlin does not read $input as
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAllNodesAroundMe(${'$'}input: LocationInput!) { nearByNodes(input: ${'$'}input) { nodes { id displayName type isGlassEligible radius geoPoint { latitude longitude } nodeTypeDetails { id name displayName } capabilities { accessPointId accessPointType geoPoint { latitude longitude } } } } }"

    const val OPERATION_NAME: String = "GetAllNodesAroundMe"
  }
}
