/*
 * Describes the read_fulfilmentCenter_getAllFC query as compiled selection lists: four scalar
 * fields under distributorCore, nested in a list field that takes a request argument. The field
 * names here are the same keys the response adapter reads, so a field added or renamed in one
 * place must also change in the other.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.DccInfoMapping
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.DistributorCoreINTMapping
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.GraphQLString

public object Read_fulfilmentCenter_getAllFCSelections {
    private val __distributorCore: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "distributorId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "distributorName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "nodeType",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Kotlin initializes these object properties from top to bottom, and each later list refers to
     * the one above it, so reordering the declarations would leave a reference unset during
     * initialization.
     */
    private val __read_fulfilmentCenter_getAllFC: List<CompiledSelection> = FieldWithSelections.build(
        CompiledField.Builder(
            name = "distributorCore",
            type = DistributorCoreINTMapping.type
        ),
        __distributorCore
    )

    /**
     * The request argument takes its value from the variable named data, and list() without a
     * non-null marker matches the nullable list the response adapter accepts.
     */
    public val __root: List<CompiledSelection> = FieldWithArguments.build(
        CompiledArgument.Builder("request", CompiledVariable("data")),
        CompiledField.Builder(
            name = "read_fulfilmentCenter_getAllFC",
            type = DccInfoMapping.type.list()
        ),

        __read_fulfilmentCenter_getAllFC
    )
}
