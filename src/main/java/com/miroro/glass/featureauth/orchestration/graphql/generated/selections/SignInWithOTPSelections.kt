/*
 * Describes, as Apollo compiled selections, what the signInWithOTP field returns: an error list,
 * an auth code aliased to wcpAuthCode, an AuthResult fragment, and phone info gated by a variable.
 * Leaf lists are nested into __signInWithOTP and then into __root. These properties initialise in
 * declaration order, so children must remain above their parents.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthnResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInWithOTPError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInWithOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInWithOTPResponse

object SignInWithOTPSelections {
  /**
   * The OTP error carries a non-null code from its own enum and a nullable message; it has no
   * version field.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentitySignInWithOTPErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is the inner field of the aliased authCode branch, a non-null string on AuthnResult.
   */
  private val __authCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies the shared AuthFragmentSelections whenever auth is an AuthResult.
   */
  private val __auth: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AuthResult",
      possibleTypes = listOf("AuthResult")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.AuthFragmentSelections.__root)
        .build()
  )

  /**
   * Reuses the shared PhoneInfo fragment unchanged.
   */
  private val __phoneInfo: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "PhoneInfo",
      possibleTypes = listOf("PhoneInfo")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections.__root)
        .build()
  )

  /**
   * errors is never null and holds no null elements. The auth code is read back under wcpAuthCode.
   * phoneInfo is included only when the variable shouldFetchPhoneInfo is true, because the
   * condition is not inverted.
   */
  private val __signInWithOTP: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentitySignInWithOTPError.type.notNull().list().notNull()
    ).selections(
        __errors).build(),
    CompiledField.Builder(
      name = "authCode",
      type = AuthnResult.type
    ).alias("wcpAuthCode").selections(
        __authCode).build(),
    CompiledField.Builder(
      name = "auth",
      type = AuthResult.type
    ).selections(
        __auth).build(),
    CompiledField.Builder(
      name = "phoneInfo",
      type = PhoneInfo.type
    ).condition(
        listOf(CompiledCondition("shouldFetchPhoneInfo",false))
    ).selections(
        __phoneInfo).build()
  )

  /**
   * The single argument input comes from the variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signInWithOTP",
      type = SignInWithOTPResponse.type
    ).arguments(
      listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())
    ).selections(
        __signInWithOTP).build()
  )
}
