/*
 * Describes, as Apollo compiled selections, what the signUp field returns: an error list, an auth
 * code aliased to wcpAuthCode, an AuthResult fragment, and an OTP generation result with its
 * action. No branch has a condition, so every field is requested on each call. Leaf lists nest
 * into __signUp and then into __root, and they must stay declared in that order because object
 * properties initialise top to bottom.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthnResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignUpError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignUpErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpAction
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpActionTypes
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignUpResponse

object SignUpSelections {
  /**
   * code is a non-null sign-up error enum, and message is optional.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentitySignUpErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The AuthnResult inner field is a non-null authCode string, reached through the wcpAuthCode
   * alias.
   */
  private val __authCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The shared AuthFragmentSelections applies when auth is an AuthResult.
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
   * Both fields use the OtpActionTypes enum. currentOption is always present, while nextFactor may
   * be null.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentOption",
      type = OtpActionTypes.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextFactor",
      type = OtpActionTypes.type
    ).build()
  )

  /**
   * action nests the list above and may be null. otherAccountsWithPhone is a nullable Int, and
   * otpOperation is a non-null string.
   */
  private val __generateOtpResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = OtpAction.type
    ).selections(
        __action).build(),
    CompiledField.Builder(
      name = "otherAccountsWithPhone",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "otpOperation",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * errors is a non-null list of non-null elements, and the other three branches are nullable.
   * authCode is renamed to wcpAuthCode in the response.
   */
  private val __signUp: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentitySignUpError.type.notNull().list().notNull()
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
      name = "generateOtpResult",
      type = GenerateOTPResult.type
    ).selections(
        __generateOtpResult).build()
  )

  /**
   * signUp receives its whole payload through the single input variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signUp",
      type = SignUpResponse.type
    ).arguments(
      listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())
    ).selections(
        __signUp).build()
  )
}
