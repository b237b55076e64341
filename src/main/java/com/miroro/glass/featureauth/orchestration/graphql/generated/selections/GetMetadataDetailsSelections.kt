/*
 * Builds the compiled selection tree for the metadata-details operation, which is nested two
 * levels deep. A non-null dorreRia root field with no arguments contains getMetadataDetails, which
 * takes the input variable. Under that, fields is a list of MetadataField entries, each with an
 * optional name and a list of value/label pairs, and errors is a list of error entries. __root
 * here is built with FieldWithSelections, while the other selection objects use
 * FieldWithArguments. The lists are declared innermost first because object properties initialize
 * in textual order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaQueries
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetadataField
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetadataValue

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GetMetadataDetailsSelections {
    /**
     * Each MetadataValue selects value and label, both typed String!, so every entry in a values
     * list carries both.
     */
    private val __values: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "label",
            type = GraphQLString.type.notNull()
            )
            .build()
    )

    /**
     * A MetadataField's name is nullable, but its values list is [MetadataValue!]!. That list is
     * present on every field and has no null entries, though it may be empty.
     */
    private val __fields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "values",
            type = MetadataValue.type.notNull().list().notNull()
            )
            .selections(
            selections = __values
            )
            .build()
    )

    /**
     * Error entries select only a non-null MetaDataDetailsErrorCode and a nullable message.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = MetaDataDetailsErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * Both children are non-null lists of non-null items. Whenever getMetadataDetails is present
     * it carries fields and errors, and either list may be empty. getMetadataDetails itself is
     * nullable, since MetaDataDetailsResponse has no notNull.
     */
    private val __getMetadataDetails: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "fields",
            type = MetadataField.type.notNull().list().notNull()
            )
            .selections(
            selections = __fields
            )
            .build(),
            CompiledField.Builder(
            name = "errors",
            type = MetaDataDetailsError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build()
    )

    /**
     * The "input" argument is placed on the nested getMetadataDetails field, which sits one level
     * down under dorreRia, and not on the root field.
     */
    private val __dorreRia: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "getMetadataDetails",
            type = MetaDataDetailsResponse.type
            ),
            __getMetadataDetails
    )

    /**
     * The root field dorreRia is non-null and carries no arguments of its own. It acts
     * only as a wrapper around the argument-bearing getMetadataDetails selection.
     */
    val __root: List<CompiledSelection> = FieldWithSelections.build(
            CompiledField.Builder(
            name = "dorreRia",
            type = DorreRiaQueries.type.notNull()
            ),
            __dorreRia
    )

}
