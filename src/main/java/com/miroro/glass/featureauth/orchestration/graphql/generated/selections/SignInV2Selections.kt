/*
 * Describes, as Apollo compiled selections, what the signInV2 field returns: an error list, an
 * auth code under an alias, an auth result, login options, multi-factor info and phone info. Most
 * branches reuse shared fragment selection lists, and two add one extra field of their own.
 * loginOptions and phoneInfo are fetched only when their boolean variables are true. Kotlin
 * initialises object properties in declaration order, so the leaf lists must stay above
 * __signInV2, and __signInV2 must stay above __root.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInResponse

object SignInV2Selections {
  /**
   * code is non-null, while message and version may be null.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentitySignInErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is the inner selection of the aliased authCode branch: the AuthnResult object exposes its
   * own non-null authCode string.
   */
  private val __authCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The type condition names only AuthResult, the same type as the field, so
   * AuthFragmentSelections applies whenever auth is present.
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
   * hasPasskeyOnProfile is selected directly beside the shared LoginOptions fragment, as a
   * non-null Boolean.
   */
  private val __loginOptions: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "LoginOptions",
      possibleTypes = listOf("LoginOptions")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.LoginOptionsFragmentSelections.__root)
        .build(),
    CompiledField.Builder(
      name = "hasPasskeyOnProfile",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * loginMaskedEmailId is added beside the shared MultiFactorInfo fragment and is nullable.
   */
  private val __multiFactorInfo: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "MultiFactorInfo",
      possibleTypes = listOf("MultiFactorInfo")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.MultiFactorInfoFragmentSelections.__root)
        .build(),
    CompiledField.Builder(
      name = "loginMaskedEmailId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * PhoneInfo reuses PhoneInfoFragmentSelections with no extra fields.
   */
  private val __phoneInfo: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "PhoneInfo",
      possibleTypes = listOf("PhoneInfo")
    ).selections(
        com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections.__root)
        .build()
  )

  private val __signInV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentitySignInError.type.notNull().list().notNull()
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
      name = "loginOptions",
      type = LoginOptions.type
    ).condition(
        listOf(CompiledCondition("shouldFetchLoginOption",false))
    ).selections(
        __loginOptions).build(),
    CompiledField.Builder(
      name = "multiFactorInfo",
      type = MultiFactorInfo.type
    ).selections(
        __multiFactorInfo).build(),
    CompiledField.Builder(
      name = "phoneInfo",
      type = PhoneInfo.type
    ).condition(
        listOf(CompiledCondition("shouldFetchPhoneInfo",false))
    ).selections(
        __phoneInfo).build()
  )

  /**
   * signInV2 takes a single argument, input, taken from the variable of the same name; the
   * response type itself is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signInV2",
      type = SignInResponse.type
    ).arguments(
      listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())
    ).selections(
        __signInV2).build()
  )
}
