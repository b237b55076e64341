/*
 * Mirrors the generate selections for the linkout validate mutation. The linkout field wraps
 * validate, which is fed the input variable and answers with a required list of coded errors and
 * an optional result holding targetUrl. Children are declared before the parents that read them,
 * since object properties initialise in declaration order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LinkoutMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenResponse
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object LinkoutValidateSelections {
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ValidateLinkoutTokenErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * targetUrl is required inside result, but result itself is nullable, so a missing result means
   * no URL rather than an empty one.
   */
  private val __result: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "targetUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * errors is a non-null list of non-null ValidateLinkoutTokenError items. A present validate
   * value always carries the list, alongside or instead of a result.
   */
  private val __validate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = ValidateLinkoutTokenError.type.notNull().list().notNull()
    ).selections(
      selections = __errors
    ).build(),
    CompiledField.Builder(
      name = "result",
      type = ValidateLinkoutResult.type
    ).selections(
      selections = __result
    ).build()
  )

  /**
   * Binds the input argument to the input variable. The operation that uses __root must declare
   * that variable.
   */
  private val __linkout: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder("input",
        CompiledVariable("input")),
    CompiledField.Builder(
      name = "validate",
      type = ValidateLinkoutTokenResponse.type.notNull()
    ),
    __validate
  )

  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "linkout",
      type = LinkoutMutations.type.notNull()
    ),
    __linkout
  )
}
