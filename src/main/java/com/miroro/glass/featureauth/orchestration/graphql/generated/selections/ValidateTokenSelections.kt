/*
 * Defines the response selections for the validateToken mutation: a non-null errors list and a
 * nullable auth object. auth reuses the AuthResult fragment from AuthFragmentSelections, the same
 * fragment the skip reset password selections use. The child lists must be declared above __root
 * because Kotlin initializes object properties top to bottom.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.AuthFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateTokenError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateTokenResponse

public object ValidateTokenSelections {
  /**
   * A required error code enum plus optional message text.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentityValidateTokenErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Inline fragment whose type condition and only possible type are both AuthResult, so its fields
   * apply whenever auth is non-null.
   */
  private val __auth: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AuthResult",
      possibleTypes = listOf("AuthResult")
    ).selections(AuthFragmentSelections.__root).build()
  )

  private val __validateToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentityValidateTokenError.type.notNull().list().notNull()
    ).selections(__errors).build(),
    CompiledField.Builder(
      name = "auth",
      type = AuthResult.type
    ).selections(__auth).build()
  )

  /**
   * validateToken takes a single input argument resolved from the operation's input variable.
   */
  public val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
    ),
    CompiledField.Builder(
      name = "validateToken",
      type = ValidateTokenResponse.type
    ),
    __validateToken
  )
}
