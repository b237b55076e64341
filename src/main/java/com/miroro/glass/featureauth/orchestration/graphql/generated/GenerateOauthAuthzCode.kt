/*
 * Models the GenerateOauthAuthzCode GraphQL operation for an Apollo client, declared as a query
 * rather than a mutation. The instance holds a GenerateOauthAuthzCodeInput, which the generated
 * variables adapter writes out as the request variables. The fixed id, name and document identify
 * what is sent, and the response adapter then reads the result into Data. The nested classes
 * follow the selection set: an optional payload with an optional Oauth holding its authCode, plus
 * a list of errors that carry only a code.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateOauthAuthzCode_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GenerateOauthAuthzCode_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GenerateOauthAuthzCodeSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOauthAuthzCodeInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOauthAuthzCodeErrorCode
import java.io.IOException

data class GenerateOauthAuthzCode(
  val input: GenerateOauthAuthzCodeInput
) : Query<GenerateOauthAuthzCode.Data> {


  override fun id(): String = OPERATION_ID


  override fun name(): String = OPERATION_NAME


  override fun document(): String = OPERATION_DOCUMENT


  /**
   * obj() wraps the generated Data adapter so the response's data object is read into Data.
   */
  override fun adapter(): Adapter<Data> = GenerateOauthAuthzCode_ResponseAdapter.Data.obj()


  /**
   * The root field is typed as the schema's Query type, matching the Query interface this class
   * implements; the generated selections list the fields read under "data".
   */
  override fun rootField(): CompiledField {
      return CompiledField.Builder("data",
          type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type)
        .selections(GenerateOauthAuthzCodeSelections.__root)
        .build()
    }


  /**
   * Any writer failure surfaces as IOException; the adapter reads the input field from this
   * instance.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GenerateOauthAuthzCode_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }


  data class Data(

    val generateOauthAuthzCode: GenerateOauthAuthzCodePayload?
  ) : Query.Data

  /**
   * oauth can be null, while errors is a non-null list that may be empty.
   */
  data class GenerateOauthAuthzCodePayload(

    val oauth: Oauth?,

    val errors: List<Error>
  ) {
    // String form uses the GraphQL field name "generateOauthAuthzCode".
    override fun toString(): String = "GenerateOauthAuthzCode(oauth=$oauth, errors=$errors)"
  }

  /**
   * authCode is non-null, so any Oauth object that is present always carries a code string.
   */
  data class Oauth(

    val authCode: String
  )

  /**
   * The document selects only code for errors, so this class has no message field.
   */
  data class Error(

    val code: IdentityGenerateOauthAuthzCodeErrorCode
  )

  companion object {


    const val OPERATION_ID: String = "7e607812162081508f13e5f22819b9e46bcb9b192499ae3068cbb7fb04dd6150"

    /**
     * The escaped dollar signs keep $input literal in the document text rather than being
     * interpolated by Kotlin.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GenerateOauthAuthzCode(\$input: GenerateOauthAuthzCodeInput!) { generateOauthAuthzCode(input: \$input) { oauth { authCode } errors { code } } }"

    const val OPERATION_NAME: String = """GenerateOauthAuthzCode"""

  }
}
