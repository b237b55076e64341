/*
 * Describes the phone info fragment as Apollo compiled selections: two non-null session trust
 * booleans, optional phone hints, a non-null flag for collecting a phone number, and an optional
 * login id. The private maskedPhoneNumberDetails list is built first and then nested into __root
 * through selections(...).
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MaskedPhoneNumberDetails

public object PhoneInfoFragmentSelections {
  /**
   * Same three fields as the list of this name in MultiFactorInfoFragmentSelections, with only
   * loginPhoneLastFour non-null. It is a separate copy, so editing it leaves the other list
   * unchanged.
   */
  private val maskedPhoneNumberDetails: List<CompiledSelection> = listOf(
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
   * isEmailSessionTrusted, isPhoneSessionTrusted and shouldCollectPhone are Boolean!, while
   * phoneLastFour, maskedPhoneNumberDetails and loginId are nullable. The nullable phoneLastFour
   * sits beside the masked details object, which carries its own non-null loginPhoneLastFour.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEmailSessionTrusted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPhoneSessionTrusted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneLastFour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maskedPhoneNumberDetails",
      type = MaskedPhoneNumberDetails.type
    ).selections(maskedPhoneNumberDetails)
    .build(),
    CompiledField.Builder(
      name = "shouldCollectPhone",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loginId",
      type = GraphQLString.type
    ).build()
  )
}
