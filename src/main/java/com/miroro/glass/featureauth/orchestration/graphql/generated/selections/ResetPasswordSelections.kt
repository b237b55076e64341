/*
 * Describes the response shape of the resetPassword mutation, called with the input variable. It
 * returns errors, an aliased auth code, an auth payload and, only on request, phone details. Auth
 * and phone data come from the shared trees AuthFragmentSelections and
 * PhoneInfoFragmentSelections, spread in through type-conditioned fragments. Unlike the passkey
 * objects, there is no namespace field: resetPassword is itself the root field. Child lists must
 * stay declared above their parents, since the object initializes top to bottom.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.AuthFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthnResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetPasswordError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetPasswordResponse

/**
 *
 * For internal use only.
 *
 */
object ResetPasswordSelections {
  
  /**
   * code is a non-null IdentityResetPasswordErrorCode; message may be null.
   */
  private val __errors = listOf(
    CompiledField.Builder(
      name = "code", 
      type = IdentityResetPasswordErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The inner authCode string is non-null whenever the aliased object is present.
   */
  private val __authCode = listOf(
    CompiledField.Builder(
      name = "authCode", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Wraps the shared auth tree in a fragment on AuthResult, which matches every non-null auth
   * value; no other fields are selected beside it.
   */
  private val __auth = listOf(
    CompiledFragment.Builder(
      typeCondition = "AuthResult",
      possibleTypes = listOf("AuthResult")
    )
    .selections(AuthFragmentSelections.__root)
    .build()
  )

  /**
   * Same pattern for phone details: the shared tree applies whenever phoneInfo is a PhoneInfo
   * object.
   */
  private val __phoneInfo = listOf(
    CompiledFragment.Builder(
      typeCondition = "PhoneInfo",
      possibleTypes = listOf("PhoneInfo")
    )
    .selections(PhoneInfoFragmentSelections.__root)
    .build()
  )

  private val __resetPassword = listOf(
    CompiledField.Builder(
      name = "errors", 
      type = IdentityResetPasswordError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build(),
    CompiledField.Builder(
      name = "authCode", 
      type = AuthnResult.type
    )
    .alias("wcpAuthCode")
    .selections(__authCode)
    .build(),
    CompiledField.Builder(
      name = "auth", 
      type = AuthResult.type
    )
    .selections(__auth)
    .build(),
    CompiledField.Builder(
      name = "phoneInfo", 
      type = PhoneInfo.type
    )
    .selections(__phoneInfo)
    .condition(listOf(
      CompiledCondition(
        name = "shouldFetchPhoneInfo",
        inverted = false 
      )
    )
    )
    .build()
  )

  /**
   * The root field takes its input argument from the variable named input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resetPassword", 
      type = ResetPasswordResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__resetPassword)
    .build()
  )
}
