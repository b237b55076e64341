package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyDelete_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyDelete_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.PasskeyDeleteSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyDeleteErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRequestInput

// This file was automatically generated

data class PasskeyDelete(
  val input: PasskeyRequestInput,
) : Mutation<PasskeyDelete.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PasskeyDelete_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PasskeyDelete_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  )
    .selections(selections = PasskeyDeleteSelections.__root)
    .build()

  data class Data(
    val passkey: Passkey,
  ) : Mutation.Data

  data class Passkey(
    val delete: Delete,
  )

  data class Delete(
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
    val code: PasskeyDeleteErrorCode,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "98c7cff0ffec6e74ceff2d23bee11b38497a8ce988faa2053a1e957a6d254dea"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PasskeyDelete(\$input: PasskeyRequestInput!) { passkey { delete(input: \$input) { errors { code message } passkeyInfo { passkeys { credentialId createdAt deviceType name } } } } }"

    const val OPERATION_NAME: String = "PasskeyDelete"
  }
}
