/*
 * Defines the sign-in GraphQL mutation for Apollo Kotlin: it holds the three variables, supplies
 * the operation text, name and id, and hands JSON work to the generated variables and response
 * adapters. The client writes the variables through serializeVariables, sends the document, and
 * parses the reply through adapter() into Data, whose nested classes mirror the selection set. The
 * two Boolean variables feed @include directives, so loginOptions and phoneInfo are only selected
 * when their flag is true. rootField exposes the same selections as a compiled tree rooted at the
 * schema's Mutation type.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInV2_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignInV2_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SignInV2Selections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInV2Input

/**
 * Because this is a data class, two instances with the same input and the same two flags compare
 * equal and hash alike.
 */
data class SignInV2(
  val input: SignInV2Input,
  val shouldFetchLoginOption: Boolean,
  val shouldFetchPhoneInfo: Boolean
) : Mutation<SignInV2.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this instance to the generated variables adapter, which reads the properties to write
    // from it.
    SignInV2_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = SignInV2_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The name "data" matches the top-level key of a GraphQL response, and the selections come
    // from the generated tree for this operation.
    return CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
    ).selections(SignInV2Selections.__root).build()
  }

  /**
   * signInV2 is nullable, so a response whose signInV2 field is null still parses.
   */
  data class Data(
    val signInV2: SignInV2Result?
  ) : Mutation.Data

  data class SignInV2Result(
    val errors: List<Error>,
    val wcpAuthCode: WcpAuthCode?,
    val auth: Auth?,
    val loginOptions: LoginOptions?,
    val multiFactorInfo: MultiFactorInfo?,
    val phoneInfo: PhoneInfo?
  ) {
    // Printed under the GraphQL field's type name.
    override fun toString(): String =
        "SignInV2(errors=$errors, wcpAuthCode=$wcpAuthCode, auth=$auth, loginOptions=$loginOptions, multiFactorInfo=$multiFactorInfo, phoneInfo=$phoneInfo)"
  }

  /**
   * code is required, while message and version are nullable, so a server error may carry only its
   * code.
   */
  data class Error(
    val code: IdentitySignInErrorCode,
    val message: String?,
    val version: String?
  )

  data class WcpAuthCode(
    val authCode: String
  )

  data class Auth(
    val authFragment: AuthFragment
  )

  /**
   * hasPasskeyOnProfile is selected next to the fragment spread, so it sits beside the fragment
   * rather than inside it.
   */
  data class LoginOptions(
    val hasPasskeyOnProfile: Boolean,
    val loginOptionsFragment: LoginOptionsFragment
  )

  /**
   * loginMaskedEmailId is selected next to the fragment spread, so it sits outside
   * MultiFactorInfoFragment.
   */
  data class MultiFactorInfo(
    val loginMaskedEmailId: String?,
    val multiFactorInfoFragment: MultiFactorInfoFragment
  )

  data class PhoneInfo(
    val phoneInfoFragment: PhoneInfoFragment
  )

  companion object {
    /**
     * Returned by id() as the identifier for this operation.
     */
    const val OPERATION_ID: String = "3e7d379013dcf53cc8753384e21afd86dc84e114766c14091d55303328ec1102"

    const val OPERATION_NAME: String = "SignInV2"

    /**
     * The backslashes escape "$", so the text holds literal GraphQL variables. The four fragment
     * definitions follow the operation because the spreads in the selection set refer to them by
     * name.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SignInV2(\$input: SignInV2Input!, \$shouldFetchLoginOption: Boolean!, \$shouldFetchPhoneInfo: Boolean!) { signInV2(input: \$input) { errors { code message version } wcpAuthCode: authCode { authCode } auth { ...AuthFragment } loginOptions @include(if: \$shouldFetchLoginOption) { ...LoginOptionsFragment hasPasskeyOnProfile } multiFactorInfo { ...MultiFactorInfoFragment loginMaskedEmailId } phoneInfo @include(if: \$shouldFetchPhoneInfo) { ...PhoneInfoFragment } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }  fragment LoginOptionsFragment on LoginOptions { loginId loginIdType emailId phoneNumber { number countryCode isoCountryCode } maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } loginPhoneLastFour loginMaskedEmailId loginPreference lastLoginPreference canUsePhoneOTP canUseEmailOTP canUsePassword hasRemainingFactors isPhoneConnected otherAccountsWithPhone signInPreference lastSignInPreference }  fragment MultiFactorInfoFragment on MultiFactorInfo { nextFactor phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } receiptId hasRemainingFactors }  fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"
  }
}
