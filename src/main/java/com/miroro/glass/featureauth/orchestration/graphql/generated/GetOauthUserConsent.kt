/*
 * Describes one GraphQL query for the Apollo runtime. The runtime reads the query text and its
 * fixed identifier from the companion constants. The variables adapter writes input out as the
 * $input variable, and the response adapter reads the reply into the nested Data,
 * GetOauthUserConsentResult, OauthConsent and Error classes. Apart from input, the class holds no
 * state, so equal inputs give equal queries.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetOauthUserConsent_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetOauthUserConsent_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GetOauthUserConsentSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponseErrorCode

data class GetOauthUserConsent(val input: GetOauthUserConsentInput) : Query<GetOauthUserConsent.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole operation to the variables adapter, which takes input from it;
   * customScalarAdapters is handed on unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetOauthUserConsent_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetOauthUserConsent_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data of the schema's Query type, which matches the
   * top level of a GraphQL response body.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  ).selections(GetOauthUserConsentSelections.__root)
  .build()

  /**
   * The result is nullable, so a response may hold neither a consent object nor an error list.
   */
  data class Data(
    val getOauthUserConsent: GetOauthUserConsentResult?
  ) : Query.Data

  data class GetOauthUserConsentResult(
    val oauthConsent: OauthConsent?,
    val errors: List<Error>
  ) {
    // Printed under the name of the GraphQL field's type
    override fun toString(): String = "GetOauthUserConsent(oauthConsent=$oauthConsent, errors=$errors)"
  }

  data class OauthConsent(
    val loginId: String,
    val hasConsent: Boolean
  )

  /**
   * The code is an enum from the schema, while message may be absent.
   */
  data class Error(
    val code: GetOauthUserConsentResponseErrorCode,
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "f86a0d12d4fb2d1605665be04264a2aa31371d650f696862d3a5a6461fe8729a"

    /**
     * Each ${'$'} puts a literal dollar sign into the text, because a bare $input would be read as
     * a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetOauthUserConsent(${'$'}input: GetOauthUserConsentInput!) { getOauthUserConsent(input: ${'$'}input) { oauthConsent { loginId hasConsent } errors { code message } } }"

    const val OPERATION_NAME: String = "GetOauthUserConsent"
  }
}
