/*
 * Describes one GraphQL mutation as an Apollo Mutation value. The two constructor fields are its
 * variables, which the variables adapter writes out. The response JSON is read back through the
 * response adapter into the nested Data classes. The companion holds the id, the name and the full
 * query text that the overrides return. rootField links the root "data" field to the generated
 * selection tree. The query pulls in four fragments, and their fields fill the classes that wrap
 * each fragment.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateToken_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateToken_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GenerateTokenSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateTokenInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateTokenErrorCode

data class GenerateToken(
  val input: GenerateTokenInput,
  val shouldFetchLoginOption: Boolean
) : Mutation<GenerateToken.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Both fields go to the adapter, and they must match the $input and $shouldFetchLoginOption
    // names declared in OPERATION_DOCUMENT.
    GenerateToken_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response's data object as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GenerateToken_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Mutation type, not the Apollo Mutation interface, which is
   * why the name is fully qualified.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
    )
    .selections(selections = GenerateTokenSelections.__root)
    .build()

  data class Data(
    val generateToken: GenerateTokenResult
  ) : Mutation.Data

  /**
   * All four result parts are nullable, and loginOptions is also null when the include flag is
   * off. errors itself is non-null but may be empty.
   */
  data class GenerateTokenResult(
    val auth: Auth?,
    val loginOptions: LoginOptions?,
    val multiFactorInfo: MultiFactorInfo?,
    val phoneInfo: PhoneInfo?,
    val errors: List<Error>
  ) {
    // Text form is named after the GraphQL field "generateToken".
    override fun toString(): String =
        "GenerateToken(auth=$auth, loginOptions=$loginOptions, multiFactorInfo=$multiFactorInfo, phoneInfo=$phoneInfo, errors=$errors)"
  }

  data class Auth(
    val authFragment: AuthFragment
  )

  data class LoginOptions(
    val loginOptionsFragment: LoginOptionsFragment
  )

  /**
   * loginMaskedEmailId is selected beside the fragment spread in the multiFactorInfo block, so it
   * is a sibling of the fragment here rather than part of it.
   */
  data class MultiFactorInfo(
    val loginMaskedEmailId: String?,
    val multiFactorInfoFragment: MultiFactorInfoFragment
  )

  data class PhoneInfo(
    val phoneInfoFragment: PhoneInfoFragment
  )

  /**
   * Mirrors "errors { code message }". code is a required enum and message is optional.
   */
  data class Error(
    val code: IdentityGenerateTokenErrorCode,
    val message: String?
  )

  companion object {
    /**
     * The id() value must stay paired with OPERATION_DOCUMENT, since both stand for the same
     * operation.
     */
    const val OPERATION_ID: String = "5eb3df5e4378ff140e8fc0929e4bba002906d8b99352395ae44ddcd4b83d53a7"

    /**
     * Being a getter, the text is rebuilt on each access. The \$ escapes stop Kotlin templating,
     * and the fragment definitions follow the operation, joined by spaces.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation GenerateToken(\$input: GenerateTokenInput!, \$shouldFetchLoginOption: Boolean!) { generateToken(input: \$input) { auth { ...AuthFragment } loginOptions @include(if: \$shouldFetchLoginOption) { ...LoginOptionsFragment } multiFactorInfo { ...MultiFactorInfoFragment loginMaskedEmailId } phoneInfo { ...PhoneInfoFragment } errors { code message } } } " +
        " fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate } " +
        " fragment LoginOptionsFragment on LoginOptions { loginId loginIdType emailId phoneNumber { number countryCode isoCountryCode } maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } loginPhoneLastFour loginMaskedEmailId loginPreference lastLoginPreference canUsePhoneOTP canUseEmailOTP canUsePassword hasRemainingFactors isPhoneConnected otherAccountsWithPhone signInPreference lastSignInPreference } " +
        " fragment MultiFactorInfoFragment on MultiFactorInfo { nextFactor phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } receiptId hasRemainingFactors } " +
        " fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"

    /**
     * Must equal the operation name after "mutation" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GenerateToken"
  }
}
