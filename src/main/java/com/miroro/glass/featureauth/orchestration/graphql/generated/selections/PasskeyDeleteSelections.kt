/*
 * Describes the response shape of the passkey delete mutation. The passkey field wraps delete,
 * which is passed the input variable and returns a required error list plus an optional
 * passkeyInfo holding the remaining passkeys. Each passkey exposes four required strings. Lists
 * sit leaf first because object properties initialise top to bottom and parents read their
 * children at that time.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Passkey
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyMutations
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object PasskeyDeleteSelections {
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = PasskeyDeleteErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * All four passkey fields are required strings. createdAt is a plain string rather than a date
   * type, so any parsing of it happens outside this selection.
   */
  private val __passkeys: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "credentialId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deviceType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * passkeys is [Passkey!]!, so a present passkeyInfo always lists its passkeys, possibly none,
   * and never holds a null entry.
   */
  private val __passkeyInfo: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "passkeys",
      type = Passkey.type.notNull().list().notNull()
    ),
    __passkeys
  )

  /**
   * errors is required and passkeyInfo is nullable. A caller must therefore handle errors arriving
   * with no passkey list.
   */
  private val __delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = PasskeyDeleteError.type.notNull().list().notNull()
    ).selections(
      selections = __errors
    ).build(),
    CompiledField.Builder(
      name = "passkeyInfo",
      type = PasskeyInfo.type
    ).selections(
      selections = __passkeyInfo
    ).build()
  )

  /**
   * The input argument takes the variable named input.
   */
  private val __passkey: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("input",
        CompiledVariable("input")),
    CompiledField.Builder(
      name = "delete",
      type = PasskeyDeleteResponse.type.notNull()
    ),
    __delete
  )

  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "passkey",
      type = PasskeyMutations.type.notNull()
    ),
    __passkey
  )
}
