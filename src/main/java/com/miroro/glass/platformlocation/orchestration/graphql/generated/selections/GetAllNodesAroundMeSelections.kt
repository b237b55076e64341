/*
 * Describes, as nested lists of compiled fields, the response shape of a query whose root field
 * nearByNodes returns nearby nodes with their coordinates, type details and access-point
 * capabilities. Each private list is the selection set of one object field and is attached to its
 * parent through selections(), so __root reaches every other list. Object properties initialize in
 * textual order, so each list must stay declared above any list that refers to it.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.AdditionalService
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.GeoPoint
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NearByNodesResponse
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeAccessType
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeCapability
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeDetail

@Suppress("unused")
object GetAllNodesAroundMeSelections {
   /**
    * Selection set for a node's geoPoint: both coordinates are required Floats, which GraphQLFloat
    * maps to Double.
    */
   private val __geoPoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "latitude",
        type = GraphQLFloat.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "longitude",
        type = GraphQLFloat.type.notNull()
      ).build()
  )

   /**
    * Only id is required here; name and displayName may come back null.
    */
   private val __nodeTypeDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      ).build()
  )

   /**
    * Same two required coordinates as __geoPoint, but attached under a capability's geoPoint
    * rather than the node's own.
    */
   private val __geoPoint1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "latitude",
        type = GraphQLFloat.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "longitude",
        type = GraphQLFloat.type.notNull()
      ).build()
  )

   /**
    * accessPointType is a nullable enum, while accessPointId and the nested geoPoint object must
    * both be present.
    */
   private val __capabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "accessPointId",
        type = GraphQLID.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "accessPointType",
        type = NodeAccessType.type
      ).build(),
    CompiledField.Builder(
        name = "geoPoint",
        type = GeoPoint.type.notNull()
      ).selections(__geoPoint1).build()
  )

   /**
    * Fields read for each node. isGlassEligible and geoPoint are required, and radius may be null.
    * The capabilities list itself may be null, but its entries may not: null and [] are both
    * accepted, while [null] is not.
    */
   private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
        name = "isGlassEligible",
        type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
        name = "radius",
        type = GraphQLFloat.type
      ).build(),
    CompiledField.Builder(
        name = "geoPoint",
        type = GeoPoint.type.notNull()
      ).selections(__geoPoint).build(),
    CompiledField.Builder(
        name = "nodeTypeDetails",
        type = AdditionalService.type
      ).selections(__nodeTypeDetails).build(),
    CompiledField.Builder(
        name = "capabilities",
        type = NodeCapability.type.notNull().list()
      ).selections(__capabilities).build()
  )

   /**
    * Both the nodes list and each entry are non-null, so a response with no nodes must carry an
    * empty list, not null.
    */
   private val __nearByNodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nodes",
        type = NodeDetail.type.notNull().list().notNull()
      ).selections(__nodes).build()
  )

   /**
    * The only public entry point. The "input" argument is bound to the operation variable of the
    * same name when the query runs. The nearByNodes result itself is nullable.
    */
   val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nearByNodes",
        type = NearByNodesResponse.type
      ).arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build()
      )).selections(__nearByNodes).build()
  )
}
