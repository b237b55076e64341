/*
 * Defines a GraphQL mutation that sends one PasskeyInitInput and receives WebAuthn-style passkey
 * options or error codes. The variables adapter writes the input. The response adapter parses the
 * reply into the nested Data, Passkey, Init and Result classes. rootField describes the same
 * selection set in compiled form. The companion constants supply the id, text and name that Apollo
 * sends with the request.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyInit_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyInit_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.PasskeyInitSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Attestation
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitInput

data class PasskeyInit(
  val initInput: PasskeyInitInput
) : Mutation<PasskeyInit.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter with this instance. The document declares the variable as
   * non-null PasskeyInitInput, so initInput is always written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PasskeyInit_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = PasskeyInit_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selections at a field named data of the schema's Mutation type; these
   * selections must match the fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  ) .selections(PasskeyInitSelections.__root)
      .build()

  data class Data(
    val passkey: Passkey
  ) : Mutation.Data

  data class Passkey(
    val init: Init?
  )

  /**
   * init itself may be null, result may be null while errors is a non-null list, so callers check
   * both rather than assuming success.
   */
  data class Init(
    val result: Result?,
    val errors: List<Error>
  )

  /**
   * Only rp and challenge are non-null; every other option may be absent in a reply.
   */
  data class Result(
    val rp: RelyingParty1,
    val user: User?,
    val challenge: String,
    val pubKeyCredParams: List<PubKeyCredParam>?,
    val timeout: Int?,
    val excludeCredentials: List<ExcludeCredential>?,
    val authenticatorSelection: AuthenticatorSelection?,
    val attestation: Attestation?,
    val allowCredentials: List<AllowCredential>?
  )

  data class RelyingParty1(
    val origin: String?,
    val name: String?,
    val id: String
  ) {
    // Printed under the GraphQL field's type name
    override fun toString(): String = "Rp(origin=$origin, name=$name, id=$id)"
  }

  data class User(
    val id: String,
    val name: String,
    val displayName: String
  )

  data class PubKeyCredParam(
    val type: String?,
    val alg: Int?
  )

  data class ExcludeCredential(
    val id: String?,
    val type: String?
  )

  data class AuthenticatorSelection(
    val residentKey: String?,
    val userVerification: String?
  )

  data class AllowCredential(
    val id: String?,
    val type: String?
  )

  /**
   * code is a non-null enum value, while message may be missing.
   */
  data class Error(
    val code: PasskeyInitErrorCode,
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String = "39f85924e4f0471ce2e54c724d3b5a51f92da84cc27e5cacbf87127abcfba412"

    /**
     * The text is split mid-word across pieces, so the joined string must stay exact; \$ keeps
     * $initInput literal instead of a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation PasskeyInit(\$initInput: PasskeyInitInput!) { passkey { init(input: \$" +
        "initInput) { result { rp { origin name id } user { id name" +
        " displayName } challenge pubKeyCredParams { type alg } timeo" +
        "ut excludeCredentials { id type } authenticatorSelection { r" +
        "esidentKey userVerification } attestation allowCredentials { " +
        "id type } } errors { code message } } } }"

    const val OPERATION_NAME: String = "PasskeyInit"
  }
}
