/*
 * Builds, as static data, the nested GraphQL selection tree for one root field, location, whose
 * single argument is bound to the operation variable input. Each private list names the fields
 * picked from one object type. selections() nests them so that __root holds location, and location
 * holds errors, pickupNode and shippingAddress. Every field carries its schema type, and notNull()
 * marks the fields the response must fill.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.JSON
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.LocationResponse
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeError
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeErrorCode
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.PickupNode
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.ShippingAddress

/**
 * Property initializers run top to bottom when the object is first used. A list referenced before
 * its own declaration would be passed as null, so leaf lists must stay above the lists that nest
 * them.
 */
object LocationSelections {
    /**
     * Fields read from each NodeError entry: code is non-null, while message uses the JSON scalar
     * and may be null.
     */
    private val errors: List<CompiledSelection> = listOf(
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
     * Fields of PickupNode: nodeId, city, stateOrProvinceCode and postalCode are non-null, and the
     * other six are nullable.
     */
    private val pickupNode: List<CompiledSelection> = listOf(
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
        ).build(),
        CompiledField.Builder(
            name = "storeBrandFormat",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Fields of ShippingAddress: as in pickupNode, city, stateOrProvinceCode and postalCode are
     * non-null, while addressLineTwo and countryCode appear only here.
     */
    private val shippingAddress: List<CompiledSelection> = listOf(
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
        ).build(),
        CompiledField.Builder(
            name = "countryCode",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Selection on LocationResponse. errors is a nullable list of non-null NodeError items, so the
     * list may be missing but no entry inside it may be null. The three object-typed fields nest
     * the lists declared above.
     */
    private val location: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errors",
            type = NodeError.type.notNull().list()
        ).selections(errors).build(),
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
        ).selections(pickupNode).build(),
        CompiledField.Builder(
            name = "shippingAddress",
            type = ShippingAddress.type
        ).selections(shippingAddress).build()
    )

    /**
     * The only root field, location, takes its input argument from the variable named input rather
     * than from a literal, so its value comes from the variables the operation runs with.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "location",
            type = LocationResponse.type
        ).arguments(listOf(
            CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )).selections(location).build()
    )
}
