/*
 * Describes the selection tree read from the generateOauthAuthzCode mutation: a nullable oauth
 * object holding a single authCode, and a non-null error list. The leaf lists are nested into
 * __generateOauthAuthzCode, which __root attaches to the root field with the input variable as its
 * argument.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOauthAuthzCodeResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOauthAuthzCodeResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOauthAuthzCodeError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOauthAuthzCodeErrorCode

object GenerateOauthAuthzCodeSelections {
  /**
   * authCode is non-null, so any oauth object that is returned must carry a code.
   */
  private val __oauth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authCode", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Each error selects only its non-null code; unlike the other error lists in these selections,
   * no message field is read.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = IdentityGenerateOauthAuthzCodeErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * errors is [IdentityGenerateOauthAuthzCodeError!]!, never null and without null entries, while
   * oauth may be null.
   */
  private val __generateOauthAuthzCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oauth", 
      type = GenerateOauthAuthzCodeResult.type
    )
    .selections(__oauth)
    .build(),
    CompiledField.Builder(
      name = "errors", 
      type = IdentityGenerateOauthAuthzCodeError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build()
  )

  /**
   * The root field is nullable, and its key in the cache varies with the input variable.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "generateOauthAuthzCode", 
    type = GenerateOauthAuthzCodeResponse.type
  ).arguments(listOf(
    CompiledArgument.Builder(
      name = "input", 
      value = CompiledVariable("input")
    ).build()
  )).selections(
    __generateOauthAuthzCode
  ).build().let { listOf(it) }
}
