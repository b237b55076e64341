package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyRegister_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeyRegister_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.PasskeyRegisterSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterInput

// This file was automatically generated

data class PasskeyRegister(
  val registerInput: PasskeyRegisterInput,
) : Mutation<PasskeyRegister.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PasskeyRegister_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PasskeyRegister_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  )
    .selections(selections = PasskeyRegisterSelections.__root)
    .build()

  data class Data(
    val passkey: Passkey,
  ) : Mutation.Data

  data class Passkey(
    val register: Register?,
  )

  data class Register(
    val result: Result?,
    val errors: List<Error>,
  )

  data class Result(
    val id: String,
  )

  data class Error(
    val code: PasskeyRegisterErrorCode,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "a25aa8204f6f0875e9a950f6cfc4a4c49ff19577b10eab8696df91e5651fe820"

    /**
     * The raw GraphQL document, as sent with the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PasskeyRegister(\$registerInput: PasskeyRegisterInput!) { passkey { register(input: \$registerInput) { result { id } errors { code message } } } }"

    const val OPERATION_NAME: String = "PasskeyRegister"
  }
}
