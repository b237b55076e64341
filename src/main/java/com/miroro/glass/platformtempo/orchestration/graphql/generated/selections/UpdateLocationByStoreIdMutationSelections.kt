/*
 * Describes the response shape of the updateLocationByStoreId mutation as a tree of Apollo
 * compiled selections, which a reader can walk to map JSON fields onto schema types. The three
 * nested lists (errors, pickup node and shipping address) attach as child selections of the
 * mutation's own field list via selections(). FieldWithArguments.build then places that list under
 * the root field and binds its "input" argument to the operation variable "input". Properties of a
 * Kotlin object initialise top to bottom, so a child list must be declared above any list that
 * uses it, or the parent would capture null.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.JSON
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.LocationResponse
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.NodeError
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.NodeErrorCode
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.PickupNode
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.ShippingAddress

object UpdateLocationByStoreIdMutationSelections {
  /**
   * Each error entry has a non-null code from the NodeErrorCode enum and a message typed with the
   * JSON scalar, which maps to kotlin.Any, so the message may be any JSON value or null.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "code", 
            type = NodeErrorCode.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "message", 
            type = JSON.type
        ).build()
      
      )

  /**
   * Only nodeId, city, stateOrProvinceCode and postalCode are wrapped in notNull(). The hub,
   * access, display-name and first-address-line fields may come back null.
   */
  private val __pickupNode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "nodeId", 
            type = GraphQLID.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "hubNodeId", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "accessType", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "accessPointId", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "displayName", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "addressLineOne", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "city", 
            type = GraphQLString.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "stateOrProvinceCode", 
            type = GraphQLString.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "postalCode", 
            type = GraphQLString.type.notNull()
        ).build()
      
      )

  /**
   * Repeats the pickup node's address fields and adds addressLineTwo, with no node identifiers.
   * City, state or province code and postal code are non-null here as well.
   */
  private val __shippingAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "addressLineOne", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "addressLineTwo", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "city", 
            type = GraphQLString.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "stateOrProvinceCode", 
            type = GraphQLString.type.notNull()
        ).build(),
      
      CompiledField.Builder(
            name = "postalCode", 
            type = GraphQLString.type.notNull()
        ).build()
      
      )

  /**
   * Applying notNull() and then list() to errors yields [NodeError!]: the list itself may be null,
   * but no entry in it may be. Every other field here is nullable, and only the object-typed
   * fields carry child selections.
   */
  private val __updateLocationByStoreId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "errors", 
            type = NodeError.type.notNull().list()
        ).selections(__errors).build(),
      
      CompiledField.Builder(
            name = "status", 
            type = GraphQLBoolean.type
        ).build(),
      
      CompiledField.Builder(
            name = "nodeId", 
            type = GraphQLID.type
        ).build(),
      
      CompiledField.Builder(
            name = "postalCode", 
            type = GraphQLString.type
        ).build(),
      
      CompiledField.Builder(
            name = "pickupNode", 
            type = PickupNode.type
        ).selections(__pickupNode).build(),
      
      CompiledField.Builder(
            name = "shippingAddress", 
            type = ShippingAddress.type
        ).selections(__shippingAddress).build()
      
      )

  // Builds the root field with its "input" argument and the selections above
  val __root: List<CompiledSelection> = FieldWithArguments.build(
        CompiledArgument.Builder("input", CompiledVariable("input")),
      CompiledField.Builder(
            name = "updateLocationByStoreId", 
            type = LocationResponse.type
        ),
      __updateLocationByStoreId
      )
}
