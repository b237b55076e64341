package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SkipResetPassword_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SkipResetPassword_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SkipResetPasswordSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySkipResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SkipResetPasswordInput

// This file was automatically generated

data class SkipResetPassword(
  val input: SkipResetPasswordInput,
  val shouldFetchPhoneInfo: Boolean,
) : Mutation<SkipResetPassword.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SkipResetPassword_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SkipResetPassword_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  )
    .selections(selections = SkipResetPasswordSelections.__root)
    .build()

  data class Data(
    val skipResetPassword: SkipResetPasswordResult?,
  ) : Mutation.Data

  data class SkipResetPasswordResult(
    val errors: List<Error>,
    val wcpAuthCode: WcpAuthCode?,
    val auth: Auth?,
    val phoneInfo: PhoneInfo?,
  ) {
    override fun toString(): String =
        "SkipResetPassword(errors=$errors, wcpAuthCode=$wcpAuthCode, auth=$auth, phoneInfo=$phoneInfo)"
  }

  data class Error(
    val code: IdentitySkipResetPasswordErrorCode,
    val message: String?,
  )

  data class WcpAuthCode(
    val authCode: String,
  )

  data class Auth(
    val authFragment: AuthFragment,
  )

  data class PhoneInfo(
    val phoneInfoFragment: PhoneInfoFragment,
  )

  companion object {
    const val OPERATION_ID: String = "95828f2c52966a16a1cdb1d0c36065284796fd5d8506435e0ef58d5e38cb097f"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SkipResetPassword(\$input: SkipResetPasswordInput!, \$shouldFetchPhoneInfo: Boolean!) { skipResetPassword(input: \$input) { errors { code message } wcpAuthCode: authCode { authCode } auth { ...AuthFragment } phoneInfo @include(if: \$shouldFetchPhoneInfo) { ...PhoneInfoFragment } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }  fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"

    const val OPERATION_NAME: String = "SkipResetPassword"
  }
}
