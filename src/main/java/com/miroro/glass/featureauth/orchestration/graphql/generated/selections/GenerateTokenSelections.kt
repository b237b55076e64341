/*
 * Builds the compiled selection tree for the generateToken operation. __root wraps the non-null
 * generateToken field, whose input argument is bound to the operation variable input. Under it,
 * __generateToken selects auth, loginOptions, multiFactorInfo, phoneInfo and errors. Each nested
 * object field points to its own private list, and four of those lists spread a shared fragment's
 * selections through a CompiledFragment, so a change to one of those fragments also changes this
 * operation. A Kotlin object initializes its properties in textual order, so the lists are
 * declared leaves first, before the lists that use them.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.AuthFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.LoginOptionsFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MultiFactorInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateTokenResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateTokenError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GenerateTokenSelections {
    /**
     * Spreads the AuthFragment selections onto the auth field. typeCondition and possibleTypes
     * both name only AuthResult, so the fragment applies whenever auth holds an AuthResult, and
     * its fields merge into auth's own selection.
     */
    private val __auth: List<CompiledSelection> = listOf(
            CompiledFragment.Builder(
            typeCondition = "AuthResult",
            possibleTypes = listOf("AuthResult")
            )
            .selections(
            selections = AuthFragmentSelections.__root
            )
            .build()
    )

    /**
     * Same pattern for loginOptions: all of its fields come from LoginOptionsFragmentSelections,
     * which GetLoginOptionsSelections also uses. A field added to that fragment therefore appears
     * here without editing this object.
     */
    private val __loginOptions: List<CompiledSelection> = listOf(
            CompiledFragment.Builder(
            typeCondition = "LoginOptions",
            possibleTypes = listOf("LoginOptions")
            )
            .selections(
            selections = LoginOptionsFragmentSelections.__root
            )
            .build()
    )

    /**
     * Unlike the other fragment lists, this one adds a field beside the fragment spread.
     * loginMaskedEmailId, a nullable String, is selected directly on MultiFactorInfo, on top of
     * whatever MultiFactorInfoFragment selects.
     */
    private val __multiFactorInfo: List<CompiledSelection> = listOf(
            CompiledFragment.Builder(
            typeCondition = "MultiFactorInfo",
            possibleTypes = listOf("MultiFactorInfo")
            )
            .selections(
            selections = MultiFactorInfoFragmentSelections.__root
            )
            .build(),
            CompiledField.Builder(
            name = "loginMaskedEmailId",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * Phone data comes wholly from PhoneInfoFragmentSelections, the same fragment that
     * GetPhoneInfoSelections spreads. Both operations therefore read the same phone fields.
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
     * code is typed notNull, so every error entry carries an IdentityGenerateTokenErrorCode.
     * message may be null.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = IdentityGenerateTokenErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build()
    )

    private val __generateToken: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "auth",
            type = AuthResult.type
            )
            .selections(
            selections = __auth
            )
            .build(),
            CompiledField.Builder(
            name = "loginOptions",
            type = LoginOptions.type
            )
            .condition(
            listOf(
            CompiledCondition("shouldFetchLoginOption", false)
            )
            )
            .selections(
            selections = __loginOptions
            )
            .build(),
            CompiledField.Builder(
            name = "multiFactorInfo",
            type = MultiFactorInfo.type
            )
            .selections(
            selections = __multiFactorInfo
            )
            .build(),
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
            type = IdentityGenerateTokenError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build()
    )

    /**
     * Public entry point. FieldWithArguments.build receives three things: the argument named input
     * bound to the variable input, the builder for the generateToken field, and the
     * __generateToken child list. The field type is notNull, so the schema promises a
     * generateToken result, unlike getLoginOptions, whose root type is nullable.
     */
    val __root: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "generateToken",
            type = GenerateTokenResponse.type.notNull()
            ),
            __generateToken
    )

}
