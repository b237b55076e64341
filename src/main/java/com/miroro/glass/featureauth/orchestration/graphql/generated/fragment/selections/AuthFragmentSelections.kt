/*
 * Lists, as Apollo compiled selections, the fields an auth fragment reads: login identifiers and
 * type, an ID, an auth code, an identity token, names, an associate flag and a nested phone
 * number. The phone subfield list is built first so that it can be attached to the phoneNumber
 * entry of the root list. Fields wrapped with notNull are declared as required, and the rest may
 * be null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumber
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType

public object AuthFragmentSelections {
  /**
   * Private because only the phoneNumber entry in __root uses it; number is the one required
   * subfield, while countryCode and isoCountryCode may be null.
   */
  private val __phoneNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isoCountryCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Public root selection set; emailId, authCode and phoneNumber are its only nullable entries,
   * and phoneNumber is the only one with subselections.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      name = "cid",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "identityToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = IdentityPhoneNumber.type
    ).selections(__phoneNumber).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAssociate",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
