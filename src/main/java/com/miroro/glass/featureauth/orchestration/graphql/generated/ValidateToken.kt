/*
 * Describes the validateToken mutation as an Apollo operation. A ValidateTokenInput goes out as
 * the $input variable through the variables adapter. The reply is parsed by the response adapter
 * into Data, whose validateToken result holds a list of coded errors and an optional Auth. Auth
 * only wraps the AuthFragment, whose fields the document lists after the main selection. The
 * companion supplies the fixed name, identifier and text that id(), name() and document() return.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateToken_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateToken_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.ValidateTokenSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateTokenInput

data class ValidateToken(
  val input: ValidateTokenInput
) : Mutation<ValidateToken.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  ).selections(ValidateTokenSelections.__root).build()

  data class Data(
    val validateToken: ValidateTokenResult?
  ) : Mutation.Data

  /**
   * errors is non-null and auth is nullable, so a reply can carry error codes with no auth, and
   * callers read both rather than assuming either.
   */
  data class ValidateTokenResult(
    val errors: List<Error>,
    val auth: Auth?
  ) {
    // Reports the GraphQL field name rather than the class name.
    override fun toString(): String = "ValidateToken(errors=$errors, auth=$auth)"
  }

  data class Error(
    val code: IdentityValidateTokenErrorCode,
    val message: String?
  )

  data class Auth(
    val authFragment: AuthFragment
  )

  override fun adapter(): Adapter<Data> = ValidateToken_ResponseAdapter.Data.obj()

  /**
   * Delegates to the generated variables adapter, which writes this instance's input under the
   * $input variable name that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ValidateToken_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * id() returns this for every instance whatever its input, so two operations built with
     * different input share the same identifier.
     */
    const val OPERATION_ID: String =
        "845299306a5e1605ba90b5b59e74e2bb00eba85caa947dd591d1cd436d639fb7"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation ValidateToken(${'$'}input: ValidateTokenInput!) { validateToken(input: ${'$'}input) { errors { code message } auth { ...AuthFragment } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }"

    const val OPERATION_NAME: String = "ValidateToken"
  }
}
