/*
 * Describes, as a tree of Apollo compiled fields, the shape of the login-options fragment: which
 * fields it selects, each field's schema type and which fields may be null. The two private lists
 * are the sub-selections of the phoneNumber and maskedPhoneNumberDetails objects. __root hangs
 * them under those fields, so the runtime can walk a matching response field by field. Nothing
 * here changes after construction, and each list is built once when the object is first used.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumber
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastLoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastSignInPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOption
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MaskedPhoneNumberDetails

/**
 * Property initializers in an object run top to bottom, so each nested list must be declared
 * before __root refers to it. If one were moved below __root, selections() would receive a null
 * list during initialization.
 */
object LoginOptionsFragmentSelections {
  /**
   * Sub-selection for phoneNumber. Only number is non-null, so a phone object may arrive without
   * country details.
   */
  private val __phoneNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isoCountryCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Sub-selection for maskedPhoneNumberDetails. It keeps the same two optional country fields as
   * the phone selection but replaces the full number with a required loginPhoneLastFour string.
   */
  private val __maskedPhoneNumberDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginPhoneLastFour",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isoCountryCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * No field here has an alias, so each response key equals its schema name. Eight fields are
   * non-null: loginId, loginIdType, loginPreference, signInPreference, canUsePhoneOTP,
   * canUseEmailOTP, canUsePassword and hasRemainingFactors. loginPhoneLastFour also appears at
   * this level as a nullable field, separate from the required one inside
   * maskedPhoneNumberDetails.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loginIdType",
      type = LoginType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = IdentityPhoneNumber.type
    ).selections(__phoneNumber).build(),
    CompiledField.Builder(
      name = "maskedPhoneNumberDetails",
      type = MaskedPhoneNumberDetails.type
    ).selections(__maskedPhoneNumberDetails).build(),
    CompiledField.Builder(
      name = "loginPhoneLastFour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "loginMaskedEmailId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "loginPreference",
      type = LoginPreference.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastLoginPreference",
      type = LastLoginPreference.type
    ).build(),
    CompiledField.Builder(
      name = "canUsePhoneOTP",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canUseEmailOTP",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canUsePassword",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasRemainingFactors",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPhoneConnected",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "otherAccountsWithPhone",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "signInPreference",
      type = LoginOption.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSignInPreference",
      type = LastSignInPreference.type
    ).build()
  )
}
