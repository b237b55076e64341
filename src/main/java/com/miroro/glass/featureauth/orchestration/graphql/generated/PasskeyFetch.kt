package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyFetch_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyFetch_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.PasskeyFetchSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRequestInput

// This file was automatically generated

data class PasskeyFetch(
  val fetchInput: Optional<PasskeyRequestInput?> = Optional.Absent,
) : Query<PasskeyFetch.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PasskeyFetch_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PasskeyFetch_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  )
    .selections(selections = PasskeyFetchSelections.__root)
    .build()

  data class Data(
    val passkey: Passkey,
  ) : Query.Data

  data class Passkey(
    val fetch: Fetch,
  )

  data class Fetch(
    val errors: List<Error>,
    val passkeyInfo: PasskeyInfo?,
  )

  data class PasskeyInfo(
    val passkeys: List<Passkey1>,
  )

  data class Passkey1(
    val credentialId: String,
    val createdAt: String,
    val deviceType: String,
    val name: String,
  )

  data class Error(
    val code: PasskeyFetchErrorCode,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "2c0127060de2aef15a3f870c7368dc4f8313325d4133c504b9ef29c98f0bff26"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PasskeyFetch(\$fetchInput: PasskeyRequestInput) { passkey { fetch(input: \$fetchInput) { errors { code message } passkeyInfo { passkeys { credentialId createdAt deviceType name } } } } }"

    const val OPERATION_NAME: String = "PasskeyFetch"
  }
}
