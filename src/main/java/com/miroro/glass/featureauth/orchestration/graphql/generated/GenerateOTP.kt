/*
 * Models the GenerateOTP GraphQL mutation for an Apollo client. The instance carries a
 * GenerateOTPInput, which the generated variables adapter writes out as the request variables. The
 * fixed id, name and document identify what is sent, and the generated response adapter reads the
 * reply into Data. The nested classes mirror the selection set: an optional payload holding an
 * optional OTP result and a list of typed errors.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateOTP_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateOTP_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GenerateOTPSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOTPErrorCode
import java.io.IOException

data class GenerateOTP(
  val input: GenerateOTPInput
) : Mutation<GenerateOTP.Data> {


  override fun id(): String = OPERATION_ID


  override fun name(): String = OPERATION_NAME


  override fun document(): String = OPERATION_DOCUMENT


  /**
   * obj() wraps the generated Data adapter so the response's data object is read into Data.
   */
  override fun adapter(): Adapter<Data> = GenerateOTP_ResponseAdapter.Data.obj()


  /**
   * The root is named "data" and typed as the schema's Mutation type; the generated selections
   * list the fields read beneath it.
   */
  override fun rootField(): CompiledField {
      return CompiledField.Builder("data",
          type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type)
        .selections(GenerateOTPSelections.__root)
        .build()
    }


  /**
   * Any writer failure surfaces as IOException; the adapter reads the input field from this
   * instance.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GenerateOTP_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }


  data class Data(

    val generateOTP: GenerateOTPPayload?
  ) : Mutation.Data

  /**
   * otpResult can be null, while errors is a non-null list that may be empty.
   */
  data class GenerateOTPPayload(

    val otpResult: OtpResult?,

    val errors: List<Error>
  ) {
    // String form uses the GraphQL field name "generateOTP".
    override fun toString(): String = "GenerateOTP(otpResult=$otpResult, errors=$errors)"
  }

  data class OtpResult(

    val receiptId: String,

    val otpOperation: String,

    val otherAccountsWithPhone: Int?
  )

  /**
   * code is always a value of the generated error-code enum, while message may be absent.
   */
  data class Error(

    val code: IdentityGenerateOTPErrorCode,

    val message: String?
  )

  companion object {


    const val OPERATION_ID: String = "f5f97c2bc28502af9dcdc8c76a5306aa43d46c169fd899795a01fc1093fc939f"

    /**
     * The dollar signs are escaped so Kotlin keeps $input literal instead of interpolating it, and
     * the getter returns the same text on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation GenerateOTP(\$input: GenerateOTPInput!) { generateOTP(input: \$input) { otpResult { receiptId otpOperation otherAccountsWithPhone } errors { code message } } }"

    const val OPERATION_NAME: String = """GenerateOTP"""

  }
}
