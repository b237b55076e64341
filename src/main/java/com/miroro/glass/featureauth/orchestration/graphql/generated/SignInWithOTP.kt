/*
 * Describes one GraphQL mutation for Apollo Kotlin. The instance holds the two variables, the
 * companion holds the query text, its name and an identifier, and nested data classes mirror the
 * reply's shape. A client writes the variables through serializeVariables, sends the document or
 * its id, then decodes the reply into Data with the adapter from adapter(). rootField gives the
 * same selection tree in compiled form, rooted at the Mutation type.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInWithOTP_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInWithOTP_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SignInWithOTPSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInWithOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInWithOTPInput
import com.apollographql.apollo3.api.obj

data class SignInWithOTP(
  val input: SignInWithOTPInput,
  val shouldFetchPhoneInfo: Boolean
) : Mutation<SignInWithOTP.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() turns the generated field-by-field reader into an adapter for the whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SignInWithOTP_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type)
    .selections(SignInWithOTPSelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInWithOTP_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val signInWithOTP: SignInWithOTPResult?
  ) : Mutation.Data

  /**
   * errors is non-nullable while the other three fields are nullable, so a reply can report
   * failure codes with no auth data.
   */
  data class SignInWithOTPResult(
    val errors: List<Error>,
    val wcpAuthCode: WcpAuthCode?,
    val auth: Auth?,
    val phoneInfo: PhoneInfo?
  ) {
    // Printed under the GraphQL field name
    override fun toString(): String =
        "SignInWithOTP(errors=$errors, wcpAuthCode=$wcpAuthCode, auth=$auth, phoneInfo=$phoneInfo)"
  }

  data class Error(
    val code: IdentitySignInWithOTPErrorCode,
    val message: String?
  )

  /**
   * The document aliases the server field authCode to wcpAuthCode, which is why this class and the
   * property use that name.
   */
  data class WcpAuthCode(
    val authCode: String
  )

  /**
   * Auth and PhoneInfo each wrap one fragment object, so its fields are reached through
   * authFragment or phoneInfoFragment.
   */
  data class Auth(
    val authFragment: AuthFragment
  )

  data class PhoneInfo(
    val phoneInfoFragment: PhoneInfoFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "ef2591768ac50e55be95d3f548708e6ec9133fdc930b1e0adb6231926973ba21"

    /**
     * The fragment definitions follow the operation, so the text stands alone; the selections and
     * response adapter encode the same fields and must change with it.
     */
    val OPERATION_DOCUMENT: String =
        """mutation SignInWithOTP(${'$'}input: SignInWithOTPInput!, ${'$'}shouldFetchPhoneInfo: Boolean!) { signInWithOTP(input: ${'$'}input) { errors { code message } wcpAuthCode: authCode { authCode } auth { ...AuthFragment } phoneInfo @include(if: ${'$'}shouldFetchPhoneInfo) { ...PhoneInfoFragment } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }  fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"""

    const val OPERATION_NAME: String = "SignInWithOTP"
  }
}
