/*
 * Describes, as Apollo compiled selections, which fields the skipResetPassword mutation reads from
 * its response, so the returned JSON can be walked against this tree. Leaf lists are built first
 * and nested into parent lists, ending in __root, which pairs the skipResetPassword field with an
 * input argument bound to the operation's input variable. Kotlin runs an object's property
 * initializers top to bottom, so each list must stay declared below the lists it embeds. Moving
 * __root upward would make it read lists that are not yet set.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import app.apollo.CompiledFieldBuilders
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections.PhoneInfoFragmentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AuthnResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySkipResetPasswordError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySkipResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SkipResetPasswordResponse

public object SkipResetPasswordSelections {
  /**
   * Each error carries a non-null code enum and an optional message string.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentitySkipResetPasswordErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Child selection for the outer authCode field; this inner authCode is a non-null string even
   * though its parent object may be null.
   */
  private val __authCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Inline fragment restricted to the AuthResult type that reuses the shared auth selection set
   * instead of listing its fields here.
   */
  private val __auth: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AuthResult",
      possibleTypes = listOf("AuthResult")
    ).selections(AuthFragmentSelections.__root).build()
  )

  /**
   * phoneInfo applies this fragment only when the shouldFetchPhoneInfo variable is true: the
   * condition below has inverted set to false, which Apollo treats as an include condition rather
   * than a skip.
   */
  private val __phoneInfo: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "PhoneInfo",
      possibleTypes = listOf("PhoneInfo")
    ).selections(PhoneInfoFragmentSelections.__root).build()
  )

  /**
   * errors is a non-null list of non-null items, so a response with no errors carries an empty
   * list rather than null. The outer authCode field, typed AuthnResult, is handed to
   * buildAliasedField with the name "wcpAuthCode" and __authCode as its children.
   */
  private val __skipResetPassword: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentitySkipResetPasswordError.type.notNull().list().notNull()
    ).selections(__errors).build(),
    CompiledFieldBuilders.buildAliasedField(
      CompiledField.Builder(
        name = "authCode",
        type = AuthnResult.type
      ), "wcpAuthCode", __authCode
    ),
    CompiledField.Builder(
      name = "auth",
      type = AuthResult.type
    ).selections(__auth).build(),
    CompiledField.Builder(
      name = "phoneInfo",
      type = PhoneInfo.type
    ).condition(listOf(
      CompiledCondition("shouldFetchPhoneInfo", false)
    )).selections(__phoneInfo).build()
  )

  /**
   * The input argument is a variable reference, so its value comes from the operation's variables
   * at execution time and is not stored here.
   */
  public val __root: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
    ),
    CompiledField.Builder(
      name = "skipResetPassword",
      type = SkipResetPasswordResponse.type
    ),
    __skipResetPassword
  )
}
