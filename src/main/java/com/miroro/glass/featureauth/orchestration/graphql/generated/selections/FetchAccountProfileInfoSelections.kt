/*
 * Describes the selection tree for an account query: profile fields are always selected, and the
 * address list only when the shouldFetchAddress variable allows it. The profile and address leaf
 * lists are nested under __account, which __root wraps in the nullable account field. Apollo's
 * runtime uses this tree, with the operation's variables, to normalize the result into its cache
 * and read it back.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Account
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AccountAddress
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AccountProfile
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString

object FetchAccountProfileInfoSelections {
  /**
   * Six of the nine fields are non-null. dob, countryCallingCode and phoneNumber may be null, so a
   * profile without a phone still satisfies this selection.
   */
  private val __profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "firstName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "lastName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "dob", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "emailAddress", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "countryCallingCode", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "phoneNumber", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isEmailValidated", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isPhoneValidated", 
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Every address field except addressLineTwo is non-null, including the GraphQLID id and the
   * isDefault flag.
   */
  private val __addresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "addressLineOne", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "addressLineTwo", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "state", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "city", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "postalCode", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isDefault", 
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile", 
      type = AccountProfile.type.notNull()
    )
    .selections(
      __profile
    )
    .build(),
    CompiledField.Builder(
      name = "addresses", 
      type = AccountAddress.type.notNull().list().notNull()
    )
    .condition(
      listOf(CompiledCondition("shouldFetchAddress", false))
    )
    .selections(
      __addresses
    )
    .build()
  )

  /**
   * The account root takes no arguments and is nullable, so a null account means neither profile
   * nor addresses is present.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "account", 
    type = Account.type
  ).selections(
    __account
  ).build().let { listOf(it) }
}
