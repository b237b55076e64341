/*
 * Builds the compiled selection tree for getOauthUserConsent. The root field takes the input
 * variable and returns a nullable response that holds an optional oauthConsent object and a
 * non-null errors list. oauthConsent selects a login id and a consent flag, both non-null. No
 * fragments are involved, so every field this operation reads is listed in this object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponseError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponseErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OauthConsent

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GetOauthUserConsentSelections {
    /**
     * When oauthConsent is present, it always carries both loginId (String!) and hasConsent
     * (Boolean!). The object as a whole is nullable in __getOauthUserConsent.
     */
    private val __oauthConsent: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "loginId",
            type = GraphQLString.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "hasConsent",
            type = GraphQLBoolean.type.notNull()
            )
            .build()
    )

    /**
     * Each error has a non-null GetOauthUserConsentResponseErrorCode; message may be null.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = GetOauthUserConsentResponseErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * oauthConsent is nullable, while errors is [GetOauthUserConsentResponseError!]!. The errors
     * list is therefore present, possibly empty, even in a response without a consent object.
     */
    private val __getOauthUserConsent: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "oauthConsent",
            type = OauthConsent.type
            )
            .selections(
            selections = __oauthConsent
            )
            .build(),
            CompiledField.Builder(
            name = "errors",
            type = GetOauthUserConsentResponseError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build()
    )

    /**
     * The input argument is bound to the operation variable input. The root type has no notNull,
     * so getOauthUserConsent itself may be null.
     */
    val __root: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "getOauthUserConsent",
            type = GetOauthUserConsentResponse.type
            ),
            __getOauthUserConsent
    )

}
