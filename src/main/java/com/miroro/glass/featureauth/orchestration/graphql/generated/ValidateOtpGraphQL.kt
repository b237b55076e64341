/*
 * Describes the validateOTP mutation as an Apollo operation. The caller builds it with a
 * ValidateOTPInput, and serializeVariables writes that input as the single $input variable. The
 * document text and identifier go to the server, and adapter() parses the reply into the nested
 * Data classes. rootField ties that parsed shape to the Mutation root type through the generated
 * selections. The companion holds the fixed name, identifier and document text that every instance
 * returns.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateOtpGraphQL_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateOtpGraphQL_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.ValidateOtpGraphQLSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateOTPInput

data class ValidateOtpGraphQL(
  val input: ValidateOTPInput
) : Mutation<ValidateOtpGraphQL.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  ).selections(ValidateOtpGraphQLSelections.__root).build()

  data class Data(
    val validateOTP: ValidateOTP?
  ) : Mutation.Data

  /**
   * errors is non-null but may be empty, while otpResult is nullable, so callers have to check
   * both rather than infer one from the other.
   */
  data class ValidateOTP(
    val errors: List<Error>,
    val otpResult: OtpResult?
  )

  data class Error(
    val code: IdentityValidateOTPErrorCode,
    val message: String?
  )

  data class OtpResult(
    val allowSkipResetPassword: Boolean?,
    val otpOperation: String,
    val multiFactorInfo: MultiFactorInfo?
  )

  /**
   * Pairs hasPasskeyOnProfile, which the document selects beside the fragment spread, with the
   * fragment's fields held together as one MultiFactorInfoFragment value.
   */
  data class MultiFactorInfo(
    val hasPasskeyOnProfile: Boolean,
    val multiFactorInfoFragment: MultiFactorInfoFragment
  )

  override fun adapter(): Adapter<Data> = ValidateOtpGraphQL_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ValidateOtpGraphQL_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String =
        "0e4288981f611d083d37fa17eed50273557cc37ebff096ca2527f9edde4cca68"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $input inside a Kotlin string would be
     * read as a template reference. The text must stay in step with the generated selections and
     * the response adapter, or parsing will not match the reply.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ValidateOtpGraphQL(${'$'}input: ValidateOTPInput!) { validateOTP(input: ${'$'}input) { errors { code message } otpResult { allowSkipResetPassword otpOperation multiFactorInfo { ...MultiFactorInfoFragment hasPasskeyOnProfile } } } }  fragment MultiFactorInfoFragment on MultiFactorInfo { nextFactor phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } receiptId hasRemainingFactors }"

    const val OPERATION_NAME: String = "ValidateOtpGraphQL"
  }
}
