/*
 * Describes the multi-factor info fragment as Apollo compiled selections: a non-null next factor
 * option, optional phone hints and a receipt id, and whether further factors remain.
 * maskedPhoneNumberDetails is declared above __root because __root passes it to selections(...) as
 * the nested selection set for that object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MaskedPhoneNumberDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MultiFactorOption

public object MultiFactorInfoFragmentSelections {
  /**
   * Masked phone shape: loginPhoneLastFour is non-null, and both country codes may be null.
   * PhoneInfoFragmentSelections holds an identical list with the same name, but each list is
   * private to its own object, so they do not clash.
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
   * nextFactor (MultiFactorOption!) and hasRemainingFactors (Boolean!) are the only non-null
   * fields. phoneLastFour, the masked phone object and receiptId may each be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextFactor",
      type = MultiFactorOption.type.notNull()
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
      name = "receiptId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasRemainingFactors",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
