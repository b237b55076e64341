/*
 * Describes the response shape of the linkout generate mutation. The linkout field wraps generate,
 * which receives the input variable and returns a required error list beside an optional result
 * carrying redirectUrl. Lists are declared leaf first because object properties initialise top to
 * bottom and each parent reads its children during that step.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LinkoutMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LinkoutResult
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object LinkoutGenerateSelections {
  /**
   * code is required and message is optional, so every error has a code even when no text is
   * returned.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GenerateLinkoutTokenErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  private val __result: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redirectUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The errors type reads [GenerateLinkoutTokenError!]!: notNull() on the item, then list(), then
   * notNull() on the list. result is nullable, so a response can hold errors and no redirectUrl.
   */
  private val __generate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = GenerateLinkoutTokenError.type.notNull().list().notNull()
    ).selections(
      selections = __errors
    ).build(),
    CompiledField.Builder(
      name = "result",
      type = LinkoutResult.type
    ).selections(
      selections = __result
    ).build()
  )

  /**
   * Builders rather than built selections are handed over here. The argument binds input to the
   * operation variable of the same name.
   */
  private val __linkout: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("input",
        CompiledVariable("input")),
    CompiledField.Builder(
      name = "generate",
      type = GenerateLinkoutTokenResponse.type.notNull()
    ),
    __generate
  )

  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "linkout",
      type = LinkoutMutations.type.notNull()
    ),
    __linkout
  )
}
