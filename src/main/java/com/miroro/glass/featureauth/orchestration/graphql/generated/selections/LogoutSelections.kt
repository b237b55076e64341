/*
 * Describes the response shape of the logout call: a nullable logout field holding a required
 * success flag and a required list of errors, each with a code and an optional message. No
 * argument or variable appears anywhere in this tree.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLogoutError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLogoutErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LogoutResponse
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object LogoutSelections {
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = IdentityLogoutErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both fields are non-null, so a present logout value always has an errors list and a success
   * Boolean to inspect together.
   */
  private val __logout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = IdentityLogoutError.type.notNull().list().notNull()
    ).selections(
      selections = __errors
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * logout is nullable, so a null value ends the walk with no errors or success to read.
   */
  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "logout",
      type = LogoutResponse.type
    ),
    __logout
  )
}
