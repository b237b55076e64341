/*
 * Defines the GenerateQrToken mutation for the Apollo Kotlin client. An instance holds only the
 * input, and the client takes the query text, name and id from the companion constants. The
 * variables adapter writes the input as JSON, and the response adapter reads the reply into Data,
 * which wraps a single result. rootField ties that response shape to the generated selections.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateQrToken_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateQrToken_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GenerateQrTokenSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateQrTokenInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateQrTokenErrorCode

data class GenerateQrToken(
  val input: GenerateQrTokenInput
) : Mutation<GenerateQrToken.Data> {
  /**
   * Returns the fixed constant, so every instance has the same id whatever its input.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the variables adapter, which reads input from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = GenerateQrToken_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GenerateQrToken_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Mutation type, with its children taken from
   * the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  )
  .selections(selections = GenerateQrTokenSelections.__root)
  .build()

  data class Data(
    val generateQrToken: GenerateQrTokenResult
  ) : Mutation.Data

  /**
   * errors is non-null but may be empty, while every other field is nullable, so callers must
   * check each field before using it.
   */
  data class GenerateQrTokenResult(
    val errors: List<Error>,
    val expirationTime: String?,
    val qrImage: String?,
    val qrToken: String?,
    val qrCode: QrCode?
  ) {
    // Printed under the GraphQL field's name rather than the class name
    override fun toString(): String =
        "GenerateQrToken(errors=" + errors + ", expirationTime=" + expirationTime + ", qrImage=" +
        qrImage + ", qrToken=" + qrToken + ", qrCode=" + qrCode + ")"
  }

  data class Error(
    val code: IdentityGenerateQrTokenErrorCode,
    val message: String?
  )

  data class QrCode(
    val data: String,
    val svg: String
  )

  companion object {
    const val OPERATION_ID: String =
        "004ff7686790a2dea18e80db280e3810ca1f5b81ec9a5763f0f3ebbfbf84aae6"

    /**
     * Declared with a getter, so the string is built on each access; its fields must match what
     * the response adapter reads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation GenerateQrToken(\$input: GenerateQrTokenInput!) { generateQrToken(input: \$input) { errors { code message } expirationTime qrImage qrToken qrCode { data svg } } }"

    const val OPERATION_NAME: String = "GenerateQrToken"
  }
}
