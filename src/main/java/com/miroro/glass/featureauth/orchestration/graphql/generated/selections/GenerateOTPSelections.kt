/*
 * Describes the selection tree read from the generateOTP mutation: a nullable otpResult object and
 * a non-null list of errors. The leaf lists for each are nested into __generateOTP, which __root
 * attaches to the generateOTP field. Its only argument is the input variable, which Apollo's
 * runtime resolves from the operation's variables when caching the result.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOTPError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOTPErrorCode

object GenerateOTPSelections {
  /**
   * receiptId and otpOperation are non-null strings; otherAccountsWithPhone is a nullable Int, so
   * its absence is distinct from zero.
   */
  private val __otpResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "receiptId", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "otpOperation", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "otherAccountsWithPhone", 
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * code is required, and message may be null.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = IdentityGenerateOTPErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * errors is [IdentityGenerateOTPError!]!, so it is always a list, possibly empty, while
   * otpResult may be null.
   */
  private val __generateOTP: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otpResult", 
      type = GenerateOTPResult.type
    )
    .selections(__otpResult)
    .build(),
    CompiledField.Builder(
      name = "errors", 
      type = IdentityGenerateOTPError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build()
  )

  /**
   * The generateOTP root is nullable. Its input argument is a variable, so results for different
   * inputs get different cache keys.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "generateOTP", 
    type = GenerateOTPResponse.type
  ).arguments(listOf(
    CompiledArgument.Builder(
      name = "input", 
      value = CompiledVariable("input")
    ).build()
  )).selections(
    __generateOTP
  ).build().let { listOf(it) }
}
