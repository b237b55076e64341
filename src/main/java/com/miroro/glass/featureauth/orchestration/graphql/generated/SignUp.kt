/*
 * Defines the GraphQL SignUp mutation for Apollo Kotlin. An instance holds the SignUpInput, which
 * is written out as variables through SignUp_VariablesAdapter. The operation is identified by its
 * hash id, document text and name. Responses are parsed by SignUp_ResponseAdapter into the nested
 * data classes below, which mirror the selection set in OPERATION_DOCUMENT.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignUp_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SignUp_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SignUpSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignUpErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpActionTypes
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignUpInput

data class SignUp(val input: SignUpInput) : Mutation<SignUp.Data> {

  data class Data(val signUp: SignUpPayload?) : Mutation.Data

  /**
   * Only errors is non-nullable, so a payload can report errors while wcpAuthCode, auth and
   * generateOtpResult are all null.
   */
  data class SignUpPayload(val errors: List<Error>, val wcpAuthCode: WcpAuthCode?, val auth: Auth?, val generateOtpResult: GenerateOtpResult?) {

    // Printed under the GraphQL field name "SignUp"
    override fun toString() = "SignUp(errors=$errors, wcpAuthCode=$wcpAuthCode, auth=$auth, generateOtpResult=$generateOtpResult)"
  }

  data class Error(val code: IdentitySignUpErrorCode, val message: String?)

  /**
   * Named after the alias in the document: the authCode field is selected as wcpAuthCode.
   */
  data class WcpAuthCode(val authCode: String) {

    override fun toString() = "WcpAuthCode(authCode=$authCode)"
  }

  /**
   * Holds the AuthFragment selection (loginId, tokens, phone, names) instead of repeating those
   * fields here.
   */
  data class Auth(val authFragment: AuthFragment)

  data class GenerateOtpResult(val action: Action?, val otherAccountsWithPhone: Int?, val otpOperation: String) {

    override fun toString() = "GenerateOtpResult(action=$action, otherAccountsWithPhone=$otherAccountsWithPhone, otpOperation=$otpOperation)"
  }

  data class Action(val currentOption: OtpActionTypes, val nextFactor: OtpActionTypes?)

  companion object {
    const val OPERATION_ID: String = "501a533b2e6aa4dcf1ac80914a9f69a46b6f9a4265bcd90e80bb21022ad1366d"

    /**
     * Each ${'$'} produces a literal $ for $input. The AuthFragment definition is appended so the
     * spread in signUp resolves within the same text.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation SignUp(${'$'}input: SignUpInput!) { signUp(input: ${'$'}input) { errors { code message } wcpAuthCode: authCode { authCode } auth { ...AuthFragment } generateOtpResult { action { currentOption nextFactor } otherAccountsWithPhone otpOperation } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }"""

    const val OPERATION_NAME: String = "SignUp"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is typed as the schema Mutation type, and its children come from
   * SignUpSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  ).selections(SignUpSelections.__root).build()

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = SignUp_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this operation's input as the variables JSON.
    SignUp_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
