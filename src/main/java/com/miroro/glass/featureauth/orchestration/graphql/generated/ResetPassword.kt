/*
 * Describes the ResetPassword GraphQL mutation to the Apollo runtime: its id, name, query text,
 * how its two variables are written and the typed result the reply is read into. Apollo sends the
 * variables through serializeVariables and reads the JSON reply into Data through adapter(), while
 * rootField() gives the selection tree under the mutation type. The nested classes mirror the
 * query's selections, so changing OPERATION_DOCUMENT means changing them and the generated
 * adapters too.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ResetPassword_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ResetPassword_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.ResetPasswordSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetPasswordInput

data class ResetPassword(
  val input: ResetPasswordInput,
  val shouldFetchPhoneInfo: Boolean,
) : Mutation<ResetPassword.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter receives the whole object, so both input and shouldFetchPhoneInfo are
    // written from it.
    ResetPassword_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResetPassword_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
    ).selections(selections = ResetPasswordSelections.__root).build()
  }

  data class Data(
    val resetPassword: ResetPasswordResult?,
  ) : Mutation.Data

  data class ResetPasswordResult(
    val errors: List<Error>,
    val wcpAuthCode: WcpAuthCode?,
    val auth: Auth?,
    val phoneInfo: PhoneInfo?,
  ) {
    // Printed under the GraphQL field's name
    override fun toString(): String =
        "ResetPassword(errors=$errors, wcpAuthCode=$wcpAuthCode, auth=$auth, phoneInfo=$phoneInfo)"
  }

  /**
   * The code is always present, while the message may be null.
   */
  data class Error(
    val code: IdentityResetPasswordErrorCode,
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
    const val OPERATION_ID: String =
        "4f59985df31083e23f6e8fe84c33c9b1bb8b5fab3d792d3c0597e714af9339a3"

    const val OPERATION_NAME: String = "ResetPassword"

    /**
     * Both fragment definitions are appended because the operation spreads them and they must
     * travel in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ResetPassword(\$input: ResetPasswordInput!, \$shouldFetchPhoneInfo: Boolean!) { resetPassword(input: \$input) { errors { code message } wcpAuthCode: authCode { authCode } auth { ...AuthFragment } phoneInfo @include(if: \$shouldFetchPhoneInfo) { ...PhoneInfoFragment } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }  fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"
  }
}
