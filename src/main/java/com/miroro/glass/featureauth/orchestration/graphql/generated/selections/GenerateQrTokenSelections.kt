/*
 * Describes the selection tree read from the generateQrToken mutation: an error list, three
 * nullable string fields and a nullable qrCode object. The leaf lists for errors and qrCode are
 * nested into __generateQrToken, which __root attaches to the non-null root field with the input
 * variable as its argument. Apollo's runtime uses it to write the result into its cache and read
 * it back.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateQrTokenResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateQrTokenError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateQrTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.QrCodeResponse

object GenerateQrTokenSelections {
  /**
   * code is non-null and message is optional.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = IdentityGenerateQrTokenErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * data and svg are both non-null, so a qrCode object that is present always carries both
   * strings.
   */
  private val __qrCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "svg", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Only errors is non-null here; expirationTime, qrImage, qrToken and qrCode may each be null, so
   * readers must handle each one missing.
   */
  private val __generateQrToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors", 
      type = IdentityGenerateQrTokenError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build(),
    CompiledField.Builder(
      name = "expirationTime", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "qrImage", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "qrToken", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "qrCode", 
      type = QrCodeResponse.type
    )
    .selections(__qrCode)
    .build()
  )

  /**
   * Unlike the other mutation roots in this package, generateQrToken is marked notNull, so a
   * response is expected to always include this object.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "generateQrToken", 
    type = GenerateQrTokenResponse.type.notNull()
  ).arguments(listOf(
    CompiledArgument.Builder(
      name = "input", 
      value = CompiledVariable("input")
    ).build()
  )).selections(
    __generateQrToken
  ).build().let { listOf(it) }
}
