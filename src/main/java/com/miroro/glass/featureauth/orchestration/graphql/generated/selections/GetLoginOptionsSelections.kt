/*
 * Builds the compiled selection tree for getLoginOptions. The root field takes the input variable
 * and holds an errors list and a nullable loginOptions object. loginOptions reuses
 * LoginOptionsFragmentSelections and adds a non-null hasPasskeyOnProfile flag. The errors here
 * select a version field that none of the other error lists in these selection objects select. The
 * root field's type is not notNull, so the whole result may be null, and the lists come before
 * __root because object properties initialize in textual order.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.LoginOptionsFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetLoginOptionsResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLoginOptionsError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLoginOptionsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOptions

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GetLoginOptionsSelections {
    /**
     * Each error entry has a non-null code, and nullable message and version Strings.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = IdentityLoginOptionsErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "version",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * The fragment spread supplies the shared login-option fields. hasPasskeyOnProfile is selected
     * only in this operation and typed Boolean!, so any loginOptions object that is present always
     * carries it.
     */
    private val __loginOptions: List<CompiledSelection> = listOf(
            CompiledFragment.Builder(
            typeCondition = "LoginOptions",
            possibleTypes = listOf("LoginOptions")
            )
            .selections(
            selections = LoginOptionsFragmentSelections.__root
            )
            .build(),
            CompiledField.Builder(
            name = "hasPasskeyOnProfile",
            type = GraphQLBoolean.type.notNull()
            )
            .build()
    )

    /**
     * errors is [IdentityLoginOptionsError!]!: it is never null and has no null entries, but it
     * may be empty. loginOptions is nullable, so a response can hold errors without any options
     * object.
     */
    private val __getLoginOptions: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "errors",
            type = IdentityLoginOptionsError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build(),
            CompiledField.Builder(
            name = "loginOptions",
            type = LoginOptions.type
            )
            .selections(
            selections = __loginOptions
            )
            .build()
    )

    /**
     * FieldWithArguments.build receives the input argument bound to the variable input, the
     * getLoginOptions builder with its nullable GetLoginOptionsResponse type, and the
     * __getLoginOptions child list.
     */
    val __root: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "getLoginOptions",
            type = GetLoginOptionsResponse.type
            ),
            __getLoginOptions
    )

}
