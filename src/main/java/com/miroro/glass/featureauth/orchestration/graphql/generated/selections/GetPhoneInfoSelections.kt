/*
 * Builds the compiled selection tree for getPhoneInfo. A non-null root field takes the input
 * variable and contains a nullable phoneInfo object and a non-null errors list. All of phoneInfo's
 * fields come from PhoneInfoFragmentSelections, which GenerateTokenSelections shares. The shape of
 * the phone data is therefore defined in that fragment, not here.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGetPhoneInfoError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGetPhoneInfoErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfoResponse

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GetPhoneInfoSelections {
    /**
     * A single fragment spread on PhoneInfo. typeCondition and possibleTypes match, so the spread
     * applies to every phoneInfo object that is present.
     */
    private val __phoneInfo: List<CompiledSelection> = listOf(
            CompiledFragment.Builder(
            typeCondition = "PhoneInfo",
            possibleTypes = listOf("PhoneInfo")
            )
            .selections(
            selections = PhoneInfoFragmentSelections.__root
            )
            .build()
    )

    /**
     * Error entries select a non-null IdentityGetPhoneInfoErrorCode and an optional message.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = IdentityGetPhoneInfoErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * phoneInfo may be null. errors is a non-null list without null entries, so it is always
     * present, though it may be empty.
     */
    private val __getPhoneInfo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "phoneInfo",
            type = PhoneInfo.type
            )
            .selections(
            selections = __phoneInfo
            )
            .build(),
            CompiledField.Builder(
            name = "errors",
            type = IdentityGetPhoneInfoError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build()
    )

    /**
     * The root field getPhoneInfo is typed PhoneInfoResponse!, which is non-null, unlike
     * getResetOptions and getOauthUserConsent. Its input argument reads the operation variable
     * input.
     */
    val __root: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "getPhoneInfo",
            type = PhoneInfoResponse.type.notNull()
            ),
            __getPhoneInfo
    )

}
