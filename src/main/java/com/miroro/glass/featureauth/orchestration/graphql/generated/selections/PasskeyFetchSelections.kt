/*
 * Describes the response shape of the passkey fetch query. The passkey field wraps fetch, whose
 * input argument comes from the variable fetchInput, and fetch returns a required error list and
 * an optional passkeyInfo listing passkeys with four required strings each. The passkey and error
 * leaves match the delete selections field for field, and declaration order again keeps children
 * above parents.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyQueries
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object PasskeyFetchSelections {
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = PasskeyFetchErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * credentialId, createdAt, deviceType and name are all non-null, so every listed passkey has
   * each of them.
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
   * passkeys is a required list of required Passkey items. A present passkeyInfo can hold an empty
   * list, but no list with null entries.
   */
  private val __passkeyInfo: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "passkeys",
      type = Passkey.type.notNull().list().notNull()
    ),
    __passkeys
  )

  /**
   * The fetch errors list is non-null while passkeyInfo is nullable, so a failed fetch can return
   * coded errors with no passkey data.
   */
  private val __fetch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = PasskeyFetchError.type.notNull().list().notNull()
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
   * The argument is named input but binds the variable fetchInput, so the operation must declare
   * fetchInput, not input.
   */
  private val __passkey: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("input",
        CompiledVariable("fetchInput")),
    CompiledField.Builder(
      name = "fetch",
      type = PasskeyFetchResponse.type.notNull()
    ),
    __fetch
  )

  /**
   * passkey is typed PasskeyQueries here, not a mutation type, and is non-null like its fetch
   * child.
   */
  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "passkey",
      type = PasskeyQueries.type.notNull()
    ),
    __passkey
  )
}
