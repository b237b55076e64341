/*
 * Defines an Apollo GraphQL query that fetches a user's login options for a given
 * UserOptionsInput. The Query methods hand Apollo the fixed id, document text and name held in the
 * companion object, plus generated adapters: one writes input as variables, the other parses the
 * response JSON into Data. The parsed result nests Data, then an optional GetLoginOptionsPayload,
 * then its Error list and optional LoginOptions, which wraps the shared LoginOptionsFragment.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetLoginOptions_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetLoginOptions_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GetLoginOptionsSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLoginOptionsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.UserOptionsInput

data class GetLoginOptions(
  val input: UserOptionsInput
) : Query<GetLoginOptions.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated field adapter so Data is read and written as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetLoginOptions_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified because the imported Query is Apollo's interface, not the schema's
   * root Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  )
  .selections(selections = GetLoginOptionsSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's input as the operation's variables; customScalarAdapters is passed
    // through for any custom scalars inside it.
    GetLoginOptions_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * getLoginOptions is nullable, so callers must handle a response with no payload at all.
   */
  data class Data(
    val getLoginOptions: GetLoginOptionsPayload?
  ) : Query.Data

  /**
   * The types allow an empty errors list alongside a null loginOptions, so absence of errors does
   * not guarantee options.
   */
  data class GetLoginOptionsPayload(
    val errors: List<Error>,
    val loginOptions: LoginOptions?
  ) {
    // Reports the GraphQL field's name rather than the class name.
    override fun toString(): String =
        "GetLoginOptions(errors=" + errors + ", loginOptions=" + loginOptions + ")"
  }

  data class Error(
    val code: IdentityLoginOptionsErrorCode,
    val message: String?,
    val version: String?
  )

  /**
   * Only hasPasskeyOnProfile is read directly; every other login field arrives through
   * loginOptionsFragment, matching the fragment spread in the document.
   */
  data class LoginOptions(
    val hasPasskeyOnProfile: Boolean,
    val loginOptionsFragment: LoginOptionsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "e2d534be6b54dcddcaab0bc70c0762eff0df8f45de9224de3d72611e01a954d2"

    /**
     * ${'$'} emits a literal dollar sign so $input stays GraphQL syntax instead of a Kotlin string
     * template; this text must stay in step with the generated selections and adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLoginOptions(${'$'}input: UserOptionsInput!) { getLoginOptions(input: ${'$'}input) { errors { code message version } loginOptions { ...LoginOptionsFragment hasPasskeyOnProfile } } }  fragment LoginOptionsFragment on LoginOptions { loginId loginIdType emailId phoneNumber { number countryCode isoCountryCode } maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } loginPhoneLastFour loginMaskedEmailId loginPreference lastLoginPreference canUsePhoneOTP canUseEmailOTP canUsePassword hasRemainingFactors isPhoneConnected otherAccountsWithPhone signInPreference lastSignInPreference }"

    const val OPERATION_NAME: String = "GetLoginOptions"
  }
}
